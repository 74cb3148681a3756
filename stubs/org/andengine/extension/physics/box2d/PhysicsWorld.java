package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for the PhysicsWorld of AndEngine's Box2D extension. The game makes no bodies, so a
 * step has nothing to move.
 */
public class PhysicsWorld implements IUpdateHandler
{
	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep)
	{
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
	}
}
