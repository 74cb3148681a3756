package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager. Nothing is drawn, so there are no vertex
 * buffers to manage: the game only hands this object on to the entities it makes.
 */
public class VertexBufferObjectManager
{
}
