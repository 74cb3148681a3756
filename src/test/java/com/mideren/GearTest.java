package com.mideren;

import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GearTest
{
	@Test
	public void aGearGivesALostLifeBack()
	{
		M_Resource art = Play.art;
		Sprite nyawa3 = (Sprite) Play.field(Play.level(1), "nyawa3");
		assertTrue(Play.steer(10, () -> !nyawa3.isVisible(), art.batuTextureRegion, art.halanganTextureRegion));
		assertTrue(Play.steer(25, () -> Play.caught(art.gearTextureRegion), art.gearTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
		assertTrue(nyawa3.isVisible());
	}
}
