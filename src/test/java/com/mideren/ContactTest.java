/*
 * Menu item 3 must open SCENE_CONTACT, and the back key must return to the menu.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest
{
	@Test
	public void contactPageGoesBackToTheMenu()
	{
		Play.start();
		Play.tapItem(3);
		assertEquals(M_Scene.SceneType.SCENE_CONTACT, Play.shown());
		Play.back();
		assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());
	}
}
