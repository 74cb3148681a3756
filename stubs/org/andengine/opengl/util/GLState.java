package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState. Nothing is drawn, so a GL switch is a no-op.
 */
public class GLState
{
	public void enableDither()
	{
	}
}
