package org.andengine.entity.scene;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene. Each update also updates its background. A touch goes first to
 * the child scene, if there is one; when that does not take it, to the first touch area that
 * contains it and handles it. With binding on ACTION_DOWN enabled, the area that took an
 * ACTION_DOWN gets the moves and the release that follow, wherever they are.
 */
public class Scene extends Entity
{
	private Background mBackground;
	private Scene mChildScene;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;

	public void setBackground(final Background pBackground)
	{
		mBackground = pBackground;
	}

	/**
	 * Nothing is drawn, so whether the background is drawn changes nothing.
	 */
	public void setBackgroundEnabled(final boolean pEnabled)
	{
	}

	public Scene getChildScene()
	{
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene)
	{
		mChildScene = pChildScene;
	}

	public void registerTouchArea(final ITouchArea pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ITouchArea pTouchArea)
	{
		mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled)
	{
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		if (mBackground != null)
		{
			mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent))
		{
			return true;
		}
		final int action = pSceneTouchEvent.getAction();
		if (mBoundTouchArea != null && action != MotionEvent.ACTION_DOWN)
		{
			final ITouchArea boundTouchArea = mBoundTouchArea;
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			{
				mBoundTouchArea = null;
			}
			return onAreaTouched(pSceneTouchEvent, boundTouchArea);
		}
		for (final ITouchArea touchArea : new ArrayList<ITouchArea>(mTouchAreas))
		{
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouched(pSceneTouchEvent, touchArea))
			{
				if (mTouchAreaBindingOnActionDownEnabled && action == MotionEvent.ACTION_DOWN)
				{
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea)
	{
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	/**
	 * Where a scene hands a touch to one of its areas; a menu scene takes it itself.
	 */
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
