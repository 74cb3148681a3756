package org.andengine.util.color;

/**
 * Stand-in for AndEngine's Color: red, green and blue from 0 to 1. Nothing is drawn, so no colour
 * is read back.
 */
public class Color
{
	public static final Color BLACK = new Color(0, 0, 0);

	public Color(final float pRed, final float pGreen, final float pBlue)
	{
	}
}
