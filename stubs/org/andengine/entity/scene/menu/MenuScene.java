package org.andengine.entity.scene.menu;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene. buildAnimations lays the items out in one column, in the
 * order they were added, each centred across the camera and the column centred down it. Touches
 * on an item are taken by the menu, and one released on an item calls the listener with it.
 */
public class MenuScene extends Scene
{
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera)
	{
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem)
	{
		mMenuItems.add(pMenuItem);
		attachChild((Entity) pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener)
	{
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void buildAnimations()
	{
		float columnHeight = 0;
		for (final IMenuItem menuItem : mMenuItems)
		{
			columnHeight += menuItem.getHeight();
		}
		float y = (mCamera.getHeight() - columnHeight) / 2;
		for (final IMenuItem menuItem : mMenuItems)
		{
			menuItem.setPosition((mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight();
		}
	}

	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && mOnMenuItemClickListener != null)
		{
			return mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface IOnMenuItemClickListener
	{
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
