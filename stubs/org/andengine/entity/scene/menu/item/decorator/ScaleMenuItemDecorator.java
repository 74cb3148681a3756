package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Stand-in for AndEngine's ScaleMenuItemDecorator: stands in the menu for the item it wraps, with
 * that item's size and ID. Nothing is drawn, so the selected and unselected scales are not kept.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem
{
	private final IMenuItem mMenuItem;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale)
	{
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
	}

	@Override
	public int getID()
	{
		return mMenuItem.getID();
	}
}
