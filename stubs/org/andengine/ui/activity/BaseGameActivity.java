package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity. On create it builds the engine from the game's engine
 * options and shows a plain view whose touches go to the engine (nothing is rendered on it). Then
 * it runs the game's resources, scene and populate steps in order, sets the scene the game hands
 * back, and starts the engine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface
{
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
		onCreateResources(new OnCreateResourcesCallback()
		{
			@Override
			public void onCreateResourcesFinished()
			{
				onCreateScene(new OnCreateSceneCallback()
				{
					@Override
					public void onCreateSceneFinished(final Scene pScene)
					{
						mEngine.setScene(pScene);
						onPopulateScene(pScene, new OnPopulateSceneCallback()
						{
							@Override
							public void onPopulateSceneFinished()
							{
								mEngine.start();
							}
						});
					}
				});
			}
		});
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mEngine.getVertexBufferObjectManager();
	}
}
