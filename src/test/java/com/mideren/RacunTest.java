/*
 * Opens level 3 and requires it to be a SceneGame2. Steering for 10 s, with a racun being caught
 * as the condition, must report true, and the score must end 100 below Play.scoreBeforeStep,
 * within one point.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RacunTest
{
	@Test
	public void racunTakesOneHundredInLevelThree()
	{
		M_Resource art = Play.art;
		assertTrue(Play.level(3) instanceof SceneGame2);
		assertTrue(Play.steer(10, () -> Play.caught(art.racunTextureRegion), art.racunTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
		assertEquals(Play.scoreBeforeStep - 100, Play.score(), 1);
	}
}
