/*
 * Self-scrolling parallax background: each update adds the rate times elapsed seconds to
 * mParallaxValue, so 5 per second over 0.2 s adds 1; while paused neither the parent update nor
 * the advance runs.
 */
package com.mideren;

public class ObjectAutoVPB extends ObjectVPB
{
	private final float mParallaxChangePerSecond;
	private boolean paused;
	
	public ObjectAutoVPB(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond)
	{
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
		paused = false;
	}
	
	public void setPaused(boolean pPaused)
	{
		paused = pPaused;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		if (!paused)
		{
			super.onUpdate(pSecondsElapsed);
	
			mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		}
	}
}
