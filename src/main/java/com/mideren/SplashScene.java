package com.mideren;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown while the game starts; MainActivity replaces it with the main menu.
 */
public class SplashScene extends Base
{
	@Override
	public void createScene()
	{
		attachChild(new Sprite(0, 0, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public M_Scene.SceneType getSceneType()
	{
		return M_Scene.SceneType.SCENE_SPLASH;
	}

	/**
	 * M_Resource.unloadSplashScreen frees the splash art; the scene holds nothing else.
	 */
	@Override
	public void disposeScene()
	{
	}
}
