package com.mideren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostTest
{
	@Test
	public void fourPetirFillTheBarAndNosSpeedsTheBackgroundForFiveSeconds()
	{
		M_Resource art = Play.art;
		Base game = Play.level(1);
		Rectangle boost = (Rectangle) Play.field(game, "boost");
		Sprite nos = (Sprite) Play.field(game, "nos");
		Object background = Play.field(game, "bgp");
		for (int height : new int[] { 117, 234, 351, 450 })
		{
			assertFalse(nos.isVisible());
			assertTrue(Play.steer(20, () -> boost.getHeight() == height, art.petirTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
		}
		assertTrue(nos.isVisible());
		assertEquals(10f, Play.field(background, "mParallaxFactor"));

		Play.tap(nos.getX() + nos.getWidth() / 2, nos.getY() + nos.getHeight() / 2);
		assertFalse(nos.isVisible());
		assertEquals(100f, Play.field(background, "mParallaxFactor"));
		Play.steer(3.9, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion);
		assertEquals(100f, Play.field(background, "mParallaxFactor"));
		Play.steer(1.7, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion);
		assertEquals(10f, Play.field(background, "mParallaxFactor"));
	}
}
