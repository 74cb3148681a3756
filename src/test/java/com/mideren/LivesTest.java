/*
 * Level 1 is steered into batu while halangan is dodged. The life icons must hide in the order
 * nyawa3, nyawa2, nyawa1, one per hit, with the next icon still visible each time. After the third
 * hit the engine must show a new SCENE_GAMEOVER scene in place of the level.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivesTest
{
	@Test
	public void eachHazardCostsALifeAndTheThirdEndsLevelOne()
	{
		Base game = Play.level(1);
		assertEquals(M_Scene.SceneType.SCENE_GAME, game.getSceneType());
		Sprite nyawa1 = (Sprite) Play.field(game, "nyawa1");
		Sprite nyawa2 = (Sprite) Play.field(game, "nyawa2");
		Sprite nyawa3 = (Sprite) Play.field(game, "nyawa3");
		assertTrue(Play.steer(20, () -> !nyawa3.isVisible(), Play.art.batuTextureRegion, Play.art.halanganTextureRegion));
		assertTrue(nyawa2.isVisible());
		assertTrue(Play.steer(20, () -> !nyawa2.isVisible(), Play.art.batuTextureRegion, Play.art.halanganTextureRegion));
		assertTrue(nyawa1.isVisible());
		assertTrue(Play.steer(20, () -> !nyawa1.isVisible(), Play.art.batuTextureRegion, Play.art.halanganTextureRegion));
		// The switch to game over is checked 0.2 s later, not on the step of the hit.
		Play.idle(0.2);
		assertEquals(M_Scene.SceneType.SCENE_GAMEOVER, Play.shown());
		assertFalse(Play.scene() == game);
	}
}
