package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the FixedStepPhysicsWorld of AndEngine's Box2D extension: a physics world stepped a
 * fixed number of times a second.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld
{
	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep)
	{
		super(pGravity, pAllowSleep);
	}
}
