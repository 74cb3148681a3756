/*
 * Sets up a fixed portrait 720 by 1280 engine and orders the start-up. AndEngine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order, so
 * the camera exists before prepareManager receives it, and M_Resource is ready before M_Scene
 * builds the splash.
 */
package com.mideren;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: a 720 x 1280 portrait camera, the splash, then after SPLASH_SECONDS the main menu.
 * The back key goes to the current scene.
 */
public class MainActivity extends BaseGameActivity
{
	private static final float SPLASH_SECONDS = 2f;

	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// RatioResolutionPolicy keeps the 720:1280 proportion on any screen size.
		camera = new Camera(0, 0, 720, 1280);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(720, 1280), camera);
	}

	/**
	 * M_Resource gets the engine here, before onCreateScene first touches M_Scene, which reads it
	 * once.
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		M_Resource.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		M_Scene.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		// Started once the splash is in place. The timer does not repeat, and it unregisters
		// itself so that the finished handler leaves the engine before the menu is built.
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Scene.getInstance().createMenuScene(MainActivity.this);
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so the activity itself does not handle it; every
		// other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			M_Scene.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
