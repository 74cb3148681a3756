/*
 * Walks the about pages from the menu. Item 2 opens SCENE_ABOUT, its item 1 opens SCENE_ABOUT1,
 * that page's item 0 returns to SCENE_ABOUT, and item 0 there returns to the menu. Back from
 * either page also leads to the menu, and the final tap shows that the menu still answers.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest
{
	@Test
	public void pagesGoForwardBackAndToTheMenu()
	{
		Play.start();
		Play.tapItem(2);
		assertEquals(M_Scene.SceneType.SCENE_ABOUT, Play.shown());
		Play.back();
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());

		Play.tapItem(2);
		Play.tapItem(1);
		assertEquals(M_Scene.SceneType.SCENE_ABOUT1, Play.shown());
		Play.back();
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());

		Play.tapItem(2);
		Play.tapItem(1);
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_ABOUT, Play.shown());
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_LEVEL, Play.shown());
	}
}
