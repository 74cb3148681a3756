package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's entity, with the size that AndEngine keeps in its shapes. Positions are
 * the top-left corner relative to the parent, y pointing down. An update runs the entity's
 * modifiers, then its update handlers, then its children, unless updates are ignored. Nothing is
 * drawn: visibility and scale are kept for the game alone.
 */
public class Entity implements ITouchArea
{
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<MoveYModifier> mEntityModifiers = new ArrayList<MoveYModifier>();

	public Entity()
	{
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public void setY(final float pY)
	{
		mY = pY;
	}

	public void setPosition(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public void setHeight(final float pHeight)
	{
		mHeight = pHeight;
	}

	/**
	 * Nothing is drawn, so the scale is not kept: sizes, touches and collisions stay unscaled.
	 */
	public void setScale(final float pScale)
	{
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(final boolean pVisible)
	{
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate)
	{
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void attachChild(final Entity pEntity)
	{
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf()
	{
		if (mParent == null)
		{
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final MoveYModifier pEntityModifier)
	{
		mEntityModifiers.add(pEntityModifier);
	}

	private float getSceneX()
	{
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	private float getSceneY()
	{
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	/**
	 * True when the two bounding boxes, in scene coordinates, overlap.
	 */
	public boolean collidesWith(final Entity pOtherEntity)
	{
		final float x = getSceneX();
		final float y = getSceneY();
		final float otherX = pOtherEntity.getSceneX();
		final float otherY = pOtherEntity.getSceneY();
		return x < otherX + pOtherEntity.mWidth && otherX < x + mWidth
				&& y < otherY + pOtherEntity.mHeight && otherY < y + mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY)
	{
		final float x = getSceneX();
		final float y = getSceneY();
		return pX >= x && pX < x + mWidth && pY >= y && pY < y + mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY)
	{
		return new float[] { pX - getSceneX(), pY - getSceneY() };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return false;
	}

	public final void onUpdate(final float pSecondsElapsed)
	{
		if (!mIgnoreUpdate)
		{
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		for (final MoveYModifier entityModifier : new ArrayList<MoveYModifier>(mEntityModifiers))
		{
			entityModifier.onUpdate(pSecondsElapsed, this);
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		// By index, so that children attached during this update are updated too.
		for (int i = 0; i < mChildren.size(); i++)
		{
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
