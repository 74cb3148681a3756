package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Rectangle. Nothing is drawn, so its colour is not kept.
 */
public class Rectangle extends Entity
{
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue)
	{
	}
}
