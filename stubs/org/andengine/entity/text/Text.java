package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text. As in the engine, a text has room for as many characters as its
 * first text, and a longer one is refused. Nothing is drawn, so only the characters are kept.
 */
public class Text extends Entity
{
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, 0, 0);
		mCharactersMaximum = pText.length();
		mText = pText;
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public CharSequence getText()
	{
		return mText;
	}

	public void setText(final CharSequence pText)
	{
		if (pText.length() > mCharactersMaximum)
		{
			throw new IllegalArgumentException("Text '" + pText + "' is longer than the " + mCharactersMaximum + " characters it has room for.");
		}
		mText = pText;
	}
}
