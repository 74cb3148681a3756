/*
 * Level 1 loses one life by steering into batu, then steers toward a gear while dodging batu and
 * halangan, noting the field over on each step before the catch. After the catch, over must be one
 * below that last value. One loss must bring nyawa3 back; two must bring nyawa2 back while nyawa3
 * stays hidden.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GearTest
{
	@Test
	public void aGearGivesALostLifeBack()
	{
		M_Resource art = Play.art;
		Base game = Play.level(1);
		Sprite nyawa3 = (Sprite) Play.field(game, "nyawa3");
		Sprite nyawa2 = (Sprite) Play.field(game, "nyawa2");
		assertTrue(Play.steer(10, () -> !nyawa3.isVisible(), art.batuTextureRegion, art.halanganTextureRegion));
		// Lives lost just before the gear is caught: one, or two after another hit on the way.
		int[] lost = new int[1];
		assertTrue(Play.steer(45, () -> {
			boolean caught = Play.caught(art.gearTextureRegion);
			lost[0] = caught ? lost[0] : (Integer) Play.field(game, "over");
			return caught;
		}, art.gearTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
		assertEquals(lost[0] - 1, Play.field(game, "over"));
		assertTrue(lost[0] == 1 ? nyawa3.isVisible() : nyawa2.isVisible() && !nyawa3.isVisible());
	}
}
