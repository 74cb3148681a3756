package com.mideren;

import java.util.ArrayList;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * A background that scrolls its entities vertically. On each update every entity's shape is placed
 * at mParallaxValue times the entity's factor, wrapped within the shape's height, so a larger
 * factor scrolls faster. ObjectAutoVPB moves mParallaxValue over time.
 */
public class ObjectVPB extends Background
{
	protected float mParallaxValue;
	private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();

	public ObjectVPB(float pRed, float pGreen, float pBlue)
	{
		super(pRed, pGreen, pBlue);
	}

	public void setParallaxValue(float pParallaxValue)
	{
		mParallaxValue = pParallaxValue;
	}

	public void attachVerticalParallaxEntity(VerticalParallaxEntity pParallaxEntity)
	{
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		super.onUpdate(pSecondsElapsed);
		for (VerticalParallaxEntity parallaxEntity : mParallaxEntities)
		{
			parallaxEntity.scroll(mParallaxValue);
		}
	}

	public static class VerticalParallaxEntity
	{
		private float mParallaxFactor;
		private final Sprite mShape;
		// 1 scrolls the shape down as the parallax value grows, -1 up.
		private final int mDirection;

		public VerticalParallaxEntity(float pParallaxFactor, Sprite pShape, int pDirection)
		{
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
			mDirection = pDirection;
		}

		public void setParallaxFactor(float pParallaxFactor)
		{
			mParallaxFactor = pParallaxFactor;
		}

		/**
		 * Puts the shape's top between minus its height and 0, so that copies of it stacked from
		 * there downwards cover the screen.
		 */
		private void scroll(float pParallaxValue)
		{
			float height = mShape.getHeight();
			float offset = (pParallaxValue * mParallaxFactor * mDirection) % height;
			if (offset > 0)
			{
				offset -= height;
			}
			mShape.setY(offset);
		}
	}
}
