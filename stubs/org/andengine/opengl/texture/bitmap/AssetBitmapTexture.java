package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's AssetBitmapTexture: a texture as large as the image it is made from,
 * read from the assets; a missing image throws IOException. Nothing is drawn, so loading and
 * unloading send nothing to a GPU.
 */
public class AssetBitmapTexture
{
	private final int mWidth;
	private final int mHeight;

	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) throws IOException
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pAssetManager.open(pAssetPath);
		try
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		finally
		{
			in.close();
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
		{
			throw new IOException("Not an image: " + pAssetPath);
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public void load()
	{
	}

	public void unload()
	{
	}
}
