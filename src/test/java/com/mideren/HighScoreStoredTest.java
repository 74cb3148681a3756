/*
 * On the fresh preferences of a test run, level 1 plays one second, then steers into batu until
 * nyawa3 hides. HighScore must then hold at least 10 and lie between the scores shown before and
 * after the last step. The high-score screen reached from the menu must show that same value.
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
public class HighScoreStoredTest
{
	@Test
	public void aHitOnAFreshInstallStoresTheScoreThatTheHighScoreScreenShows()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		M_Resource art = Play.art;
		Sprite nyawa3 = (Sprite) Play.field(Play.level(1), "nyawa3");
		// A second of play before any hit, so that the score can already reach 10 when the first
		// life goes.
		Play.steer(1, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion);
		assertTrue(Play.steer(10, () -> !nyawa3.isVisible(), art.batuTextureRegion, art.halanganTextureRegion));
		int stored = preferences.getInt("HighScore", -1);
		assertTrue(stored >= 10 && stored >= Play.scoreBeforeStep && stored <= Play.score());

		Play.back();
		Play.tapItem(1);
		assertEquals("High Score: " + stored, Play.text(Play.scene()));
	}
}
