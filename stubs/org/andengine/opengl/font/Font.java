package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's Font. Nothing is drawn, so no glyphs are made: texts only keep their
 * characters.
 */
public class Font
{
	public void load()
	{
	}
}
