/*
 * Checks the HighScore rule of level 3 in the default shared preferences. After a first hit
 * (steered into batu, dodging halangan) the stored value must be positive and lie between the
 * scores shown before and after the last step. Once it is set to 1000000, the next hit must leave
 * it unchanged.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreRuleTest
{
	@Test
	public void levelThreeStoresTheScoreOnlyWhenItBeatsTheStoredOne()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		M_Resource art = Play.art;
		Base game = Play.level(3);
		Sprite nyawa3 = (Sprite) Play.field(game, "nyawa3");
		Sprite nyawa2 = (Sprite) Play.field(game, "nyawa2");
		assertTrue(Play.steer(10, () -> !nyawa3.isVisible(), art.batuTextureRegion, art.halanganTextureRegion));
		int stored = preferences.getInt("HighScore", -1);
		assertTrue(stored > 0 && stored >= Play.scoreBeforeStep && stored <= Play.score());

		// commit writes at once, so the new value is in place before any further game step runs.
		preferences.edit().putInt("HighScore", 1000000).commit();
		assertTrue(Play.steer(10, () -> !nyawa2.isVisible(), art.batuTextureRegion, art.halanganTextureRegion));
		assertEquals(1000000, preferences.getInt("HighScore", -1));
	}
}
