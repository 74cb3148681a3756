/*
 * Reaches a game-over screen in two ways. createGameoverScene builds one directly, and its item 1
 * leads to the menu. Level 2, steered into halangan while dodging batu, leads to SCENE_GAMEOVER1,
 * where item 0 replays the level as a new SceneGame1 and item 1 returns to a menu that still opens
 * the level select.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest
{
	@Test
	public void gameOverScreensAreCreatedOrReachedAndReplayTheLevelOrOpenTheMenu()
	{
		M_Resource art = Play.art;
		Play.start();
		M_Scene.getInstance().createGameoverScene();
		assertTrue(Play.scene() instanceof SceneGameOver);
		Play.tapItem(1);
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());

		Base game = Play.open(2);
		assertTrue(Play.steer(20, () -> Play.shown() == M_Scene.SceneType.SCENE_GAMEOVER1, art.halanganTextureRegion, art.batuTextureRegion));
		Play.tapItem(0);
		// Gives the replayed level time to replace the game-over scene before the instances are
		// compared.
		Play.idle(0.2);
		assertTrue(Play.scene() instanceof SceneGame1);
		assertNotSame(game, Play.scene());

		assertTrue(Play.steer(20, () -> Play.shown() == M_Scene.SceneType.SCENE_GAMEOVER1, art.halanganTextureRegion, art.batuTextureRegion));
		Play.tapItem(1);
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_LEVEL, Play.shown());
	}
}
