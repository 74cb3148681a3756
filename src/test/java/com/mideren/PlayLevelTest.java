/*
 * Checks a level's game scene: after a drag the player's x equals the drag distance, and one
 * second of steering raises the score by ten. Over 3.4 more seconds the level must produce three
 * batu, three halangan and one petir sprites. The helper then checks that the earliest batu is
 * removed after it falls, and this is checked again in level 3.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest
{
	@Test
	public void playerFollowsTheDragScoreRisesAndFallenItemsAreDetached()
	{
		M_Resource art = Play.art;
		Base game = Play.level(1);
		assertEquals(M_Scene.SceneType.SCENE_GAME, game.getSceneType());
		Play.drag(40);
		assertEquals(40, Play.player().getX(), 0);

		int score = Play.score();
		Play.steer(1, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion);
		// The delta of 1 lets the score land one point either side of ten higher.
		assertEquals(score + 10, Play.score(), 1);

		// 4.5 s into the level: a batu and a halangan every 1.2 s, a petir every 3 s.
		Set<Sprite> batu = new LinkedHashSet<Sprite>();
		// Linked sets record each sprite once, in the order first seen, so iterator().next() below
		// gives the earliest batu.
		Set<Sprite> halangan = new LinkedHashSet<Sprite>();
		Set<Sprite> petir = new LinkedHashSet<Sprite>();
		// The condition only records the sprites it sees each time it is asked, and always answers
		// false.
		Play.steer(3.4, () -> {
			batu.addAll(Play.all(art.batuTextureRegion));
			halangan.addAll(Play.all(art.halanganTextureRegion));
			petir.addAll(Play.all(art.petirTextureRegion));
			return false;
		}, null, art.batuTextureRegion, art.halanganTextureRegion);
		assertEquals(3, batu.size());
		assertEquals(3, halangan.size());
		assertEquals(1, petir.size());
		Sprite first = batu.iterator().next();
		assertTrue(first.isVisible());
		// The earliest batu is expected at the camera height plus its own height, so its top lies
		// one sprite height past the camera's bottom edge.
		assertEquals(art.camera.getHeight() + first.getHeight(), first.getY(), 0);
		assertFallenItemIsDetached(game, first);

		Play.back();
		game = Play.open(3);
		Play.steer(0.6, () -> false, null, art.batuTextureRegion);
		// In level 3, the first batu listed after 0.6 s is the one checked for removal.
		first = Play.all(art.batuTextureRegion).get(0);
		Play.steer(2, () -> false, null, art.batuTextureRegion);
		assertFallenItemIsDetached(game, first);
	}

	/**
	 * Steers 0.6 s more, then requires the item to be absent from the sprites listed for its own
	 * texture region and from the list Play.field returns for TargetsToBeAdded.
	 */
	private static void assertFallenItemIsDetached(Base game, Sprite item)
	{
		Play.steer(0.6, () -> false, null, Play.art.batuTextureRegion, Play.art.halanganTextureRegion);
		assertFalse(Play.all(item.getTextureRegion()).contains(item));
		assertFalse(((List<?>) Play.field(game, "TargetsToBeAdded")).contains(item));
	}
}
