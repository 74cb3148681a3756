/*
 * Menu item 0 must open SCENE_LEVEL, whose child scene, the menu that Play taps, holds three
 * items.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest
{
	@Test
	public void playOpensTheLevelSelectWithThreeLevels()
	{
		Play.start();
		Play.tapItem(0);
		assertEquals(M_Scene.SceneType.SCENE_LEVEL, Play.shown());
		assertEquals(3, Play.scene().getChildScene().getChildCount());
	}
}
