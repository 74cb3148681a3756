package com.mideren;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The scene every screen extends. The constructor takes the engine, camera and vbom from
 * M_Resource and then calls createScene(), so a subclass's own constructor body and field
 * initializers run only after its scene is built.
 */
public abstract class Base extends Scene
{
	protected Engine engine;
	protected Camera camera;
	protected VertexBufferObjectManager vbom;
	protected M_Resource resourcesManager;

	public Base()
	{
		resourcesManager = M_Resource.getInstance();
		engine = resourcesManager.engine;
		camera = resourcesManager.camera;
		vbom = resourcesManager.vbom;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract M_Scene.SceneType getSceneType();

	public abstract void disposeScene();
}
