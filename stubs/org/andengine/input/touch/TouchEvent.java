package org.andengine.input.touch;

/**
 * Stand-in for AndEngine's TouchEvent: a MotionEvent action at a point in scene coordinates.
 */
public class TouchEvent
{
	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(final int pAction, final float pX, final float pY)
	{
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getAction()
	{
		return mAction;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}
}
