/*
 * In levels 1 and 3 the test steers toward petir while dodging batu and halangan, and reads the
 * boost bar, the nos button and the background's parallax factor through reflection.
 */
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
	public void fourPetirFillTheBarAndOnlyTheShownNosSpeedsTheBackgroundForFiveSeconds()
	{
		M_Resource art = Play.art;
		Play.start();
		for (int level : new int[] { 1, 3 })
		{
			Base game = Play.open(level);
			Rectangle boost = (Rectangle) Play.field(game, "boost");
			Sprite nos = (Sprite) Play.field(game, "nos");
			Object background = Play.field(game, "bgp");
			// Centre of the nos button as placed when the level opens; every tap goes to this
			// point.
			float x = nos.getX() + nos.getWidth() / 2;
			float y = nos.getY() + nos.getHeight() / 2;
			// The hidden button takes no tap before the bar is full.
			Play.tap(x, y);
			assertEquals(10f, Play.field(background, "mParallaxFactor"));
			// The bar height expected after each of the first four petir. Each steer waits up to
			// 20 s for the next height while nos stays hidden.
			for (int height : new int[] { 117, 234, 351, 450 })
			{
				assertFalse(nos.isVisible());
				assertTrue(Play.steer(20, () -> boost.getHeight() == height, art.petirTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
			}
			// One more petir while the bar is full.
			long caught = Play.all(art.petirTextureRegion).stream().filter(petir -> !petir.isVisible()).count();
			assertTrue(Play.steer(20, () -> Play.all(art.petirTextureRegion).stream().filter(petir -> !petir.isVisible()).count() > caught, art.petirTextureRegion, art.batuTextureRegion, art.halanganTextureRegion));
			assertTrue(nos.isVisible());
			assertEquals(10f, Play.field(background, "mParallaxFactor"));

			// A tap on the shown button hides it and raises the factor from 10 to 100.
			Play.tap(x, y);
			assertFalse(nos.isVisible());
			assertEquals(100f, Play.field(background, "mParallaxFactor"));
			// done never becomes true, so each steer runs its full span. At 3.9 s the factor is
			// still 100, and by 5.6 s it is back to 10.
			Play.steer(3.9, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion, art.petirTextureRegion);
			assertEquals(100f, Play.field(background, "mParallaxFactor"));
			Play.steer(1.7, () -> false, null, art.batuTextureRegion, art.halanganTextureRegion, art.petirTextureRegion);
			assertEquals(10f, Play.field(background, "mParallaxFactor"));
			// Nor after the boost, though the full bar registered the button twice.
			Play.tap(x, y);
			assertEquals(10f, Play.field(background, "mParallaxFactor"));
			// Back to the menu, so the next pass of the loop can open level 3 from it.
			Play.back();
		}
	}
}
