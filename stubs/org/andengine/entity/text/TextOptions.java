package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's TextOptions. Nothing is drawn, so the alignment is not kept.
 */
public class TextOptions
{
	public TextOptions(final HorizontalAlign pHorizontalAlign)
	{
	}
}
