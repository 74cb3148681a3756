package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager. Nothing is drawn, so there are no glyphs to manage.
 */
public class FontManager
{
}
