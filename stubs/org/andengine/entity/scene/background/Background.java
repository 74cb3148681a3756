package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Background, updated by its scene each frame. Nothing is drawn, so its
 * colour is not kept.
 */
public class Background
{
	public Background(final Color pColor)
	{
	}

	public Background(final float pRed, final float pGreen, final float pBlue)
	{
	}

	public void onUpdate(final float pSecondsElapsed)
	{
	}
}
