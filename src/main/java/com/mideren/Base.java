package com.mideren;

import java.util.Iterator;
import java.util.LinkedList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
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

	/**
	 * Every 0.5 s the items of the levels' lists that fell past the bottom of the screen are
	 * detached and dropped from their lists, so that neither grows for the whole game.
	 */
	protected void createRemoveTimeHandler(final LinkedList... targetLists)
	{
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				for (LinkedList targets : targetLists)
				{
					for (Iterator iterator = targets.iterator(); iterator.hasNext();)
					{
						Sprite target = (Sprite) iterator.next();
						if (target.getY() >= camera.getHeight())
						{
							target.detachSelf();
							iterator.remove();
						}
					}
				}
			}
		}));
	}
}
