package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;

/**
 * Stand-in for AndEngine's IMenuItem: an item with an ID that a menu scene lays out and taps.
 */
public interface IMenuItem extends ITouchArea
{
	int getID();

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);
}
