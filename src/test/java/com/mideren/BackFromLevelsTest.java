/*
 * Opens levels 3, 2 and 1 in turn in one running game. Each must show its own scene class with a
 * HUD set on the camera, and back must return to the menu with the HUD removed.
 */
package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackFromLevelsTest
{
	@Test
	public void theBackKeyInEachLevelReturnsToTheMenuWithoutItsHud()
	{
		Class<?>[] levels = { SceneGame.class, SceneGame1.class, SceneGame2.class };
		Play.start();
		// Level 1 last: before the fix only a level 1 already played let the others' back key work.
		for (int level = levels.length - 1; level >= 0; level--)
		{
			assertEquals(levels[level], Play.open(level + 1).getClass());
			assertNotNull(Play.art.camera.getHUD());
			Play.back();
			assertEquals(M_Scene.SceneType.SCENE_MENU, Play.shown());
			assertNull(Play.art.camera.getHUD());
		}
	}
}
