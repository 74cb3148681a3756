/*
 * Play and then Level 1 must first show SCENE_LOADING with its loading text. Back, which also
 * idles 0.2 s, must then bring up the level as SCENE_GAME.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest
{
	@Test
	public void theLoadingSceneShowsUntilTheLevelIsSet()
	{
		Play.start();
		Play.tapItem(0);
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_LOADING, Play.shown());
		assertEquals("Loading...Bajaj Racing..", Play.text(Play.scene()));
		Play.back();
		assertEquals(M_Scene.SceneType.SCENE_GAME, Play.shown());
	}
}
