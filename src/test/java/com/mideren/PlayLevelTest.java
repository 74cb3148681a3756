package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest
{
	@Test
	public void playerFollowsTheDragScoreRisesAndItemsFallOffScreen()
	{
		M_Resource art = Play.art;
		assertEquals(M_Scene.SceneType.SCENE_GAME, Play.level(1).getSceneType());
		Play.drag(40);
		assertEquals(40, Play.player().getX(), 0);

		int score = Play.score();
		Play.steer(1, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion);
		assertEquals(score + 10, Play.score(), 1);

		// 4.5 s into the level: a batu and a halangan every 1.2 s, a petir every 3 s.
		Play.steer(3.4, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion);
		assertEquals(3, Play.all(art.batuTextureRegion).size());
		assertEquals(3, Play.all(art.halanganTextureRegion).size());
		assertEquals(1, Play.all(art.petirTextureRegion).size());
		Sprite first = Play.all(art.batuTextureRegion).get(0);
		assertTrue(first.isVisible());
		assertEquals(art.camera.getHeight() + first.getHeight(), first.getY(), 0);
	}
}
