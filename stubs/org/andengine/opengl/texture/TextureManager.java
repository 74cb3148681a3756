package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager. Nothing is drawn, so no texture reaches a GPU: textures
 * only take their size from their images.
 */
public class TextureManager
{
}
