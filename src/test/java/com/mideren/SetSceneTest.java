/*
 * Plays levels 1 to 3 until each shows its own game-over scene, tapping item 1 after each. It then
 * taps items 2, 1 and 0 to reach SCENE_ABOUT, and sets each listed type directly. Both the shown
 * scene and the manager's current type must match.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetSceneTest
{
	@Test
	public void eachGameOverAndTheSecondAboutPageCanBeShownAgainByType()
	{
		M_Resource art = Play.art;
		// Index level − 1 gives that level's game-over type, for example level 2 gives
		// SCENE_GAMEOVER1. SCENE_ABOUT1 is used only by the final loop.
		M_Scene.SceneType[] types = { M_Scene.SceneType.SCENE_GAMEOVER, M_Scene.SceneType.SCENE_GAMEOVER1, M_Scene.SceneType.SCENE_GAMEOVER2, M_Scene.SceneType.SCENE_ABOUT1 };
		Play.start();
		for (int level = 1; level <= 3; level++)
		{
			M_Scene.SceneType gameOver = types[level - 1];
			Play.open(level);
			assertTrue(Play.steer(20, () -> Play.shown() == gameOver, art.batuTextureRegion, art.halanganTextureRegion));
			Play.tapItem(1);
		}
		Play.tapItem(2);
		Play.tapItem(1);
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_ABOUT, Play.shown());

		for (M_Scene.SceneType type : types)
		{
			M_Scene.getInstance().setScene(type);
			assertEquals(type, Play.shown());
			assertEquals(type, M_Scene.getInstance().getCurrentSceneType());
		}
	}
}
