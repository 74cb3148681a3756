/*
 * Menu item 1 must open SCENE_HIGHSCORE, whose first text shows the HighScore written to the
 * default shared preferences. Writing 77 to the preferences named myShared and calling
 * loadPreferences must set the screen's score field to 77. Back then returns to the menu.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreScreenTest
{
	@Test
	public void showsTheStoredHighScoreAndGoesBackToTheMenu()
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("HighScore", 1234).commit();
		Play.start();
		Play.tapItem(1);
		assertEquals(M_Scene.SceneType.SCENE_HIGHSCORE, Play.shown());
		assertEquals("High Score: 1234", Play.text(Play.scene()));
		RuntimeEnvironment.getApplication().getSharedPreferences("myShared", 0).edit().putInt("HighScore", 77).commit();
		((SceneHighScore) Play.scene()).loadPreferences();
		assertEquals(77, Play.field(Play.scene(), "score"));
		Play.back();
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());
	}
}
