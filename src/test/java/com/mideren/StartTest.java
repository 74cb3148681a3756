/*
 * Builds MainActivity and expects the splash still shown after 1.5 s and the menu after one more
 * second, so the switch must fall between 1.5 and 2.5 s.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void showsTheSplashThenTheMainMenu()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(M_Scene.SceneType.SCENE_SPLASH, Play.shown());
		Play.idle(1.5);
		assertEquals(M_Scene.SceneType.SCENE_SPLASH, Play.shown());
		Play.idle(1);
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());
	}
}
