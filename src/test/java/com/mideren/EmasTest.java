/*
 * In level 2 the test steers toward emas for up to 25 s while dodging batu and halangan. A catch
 * must add 500, within 1, to the score shown before the last step.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmasTest
{
	@Test
	public void emasAddsFiveHundredInLevelTwo()
	{
		M_Resource art = Play.art;
		assertTrue(Play.level(2) instanceof SceneGame1);
		assertTrue(Play.steer(25, () -> Play.caught(art.emasTextureRegion), art.emasTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
		assertEquals(Play.scoreBeforeStep + 500, Play.score(), 1);
	}
}
