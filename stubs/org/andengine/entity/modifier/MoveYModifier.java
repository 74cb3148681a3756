package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's MoveYModifier: moves an entity's y linearly from one value to another
 * over a duration, then leaves it there.
 */
public class MoveYModifier
{
	private final float mDuration;
	private final float mFromY;
	private final float mToY;
	private float mSecondsElapsed;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY)
	{
		mDuration = pDuration;
		mFromY = pFromY;
		mToY = pToY;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity)
	{
		if (mSecondsElapsed >= mDuration)
		{
			return;
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		pEntity.setY(mFromY + (mToY - mFromY) * mSecondsElapsed / mDuration);
	}
}
