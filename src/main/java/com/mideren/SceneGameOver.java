/*
 * Shows the game-over screen: a full-screen dithered image under a menu child scene with two
 * scaled buttons, one reloading the game scene and one returning to the menu. Clicks reach
 * onMenuItemClicked, which switches on the ID given to each SpriteMenuItem when it was built.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneGameOver extends Base implements MenuScene.IOnMenuItemClickListener
{
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	private MenuScene menuChildScene;
	
	/**
	 * These IDs are given to the SpriteMenuItems and matched in onMenuItemClicked, so they must
	 * stay distinct.
	 */
	private final int MENU_PLAY = 0;
	private final int MAIN_MENU = 1;
	

	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		switch(pMenuItem.getID())
		{		
		case MENU_PLAY:
			M_Scene.getInstance().loadGameScene(engine);
			return true;
			
		case MAIN_MENU:		
			M_Scene.getInstance().loadMenu(engine);
			return true;
		
		default:
			return false;
		}
	}
	
	
	@Override
	public void createScene()
	{		
		createBackground();
		createMenuChildScene();		
	}

	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public M_Scene.SceneType getSceneType()
	{
		return M_Scene.SceneType.SCENE_GAMEOVER;
	}

	@Override
	public void disposeScene()
	{
		
		
	}
	
	private void createBackground()
	{
		
		attachChild(new Sprite(0, 0, resourcesManager.gameover, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				// Dithering smooths colour banding in the full-screen image.
				pGLState.enableDither();
			}
		});
	}
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0,240);
		        
		final IMenuItem Menu = new ScaleMenuItemDecorator(new SpriteMenuItem(MAIN_MENU, resourcesManager.menu_region, vbom), 1.2f, 1);
        final IMenuItem Tryagain = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        
        menuChildScene.addMenuItem(Tryagain);
        menuChildScene.addMenuItem(Menu);
        
		// buildAnimations lays out the items, so the manual shifts come after it: Try again moves
		// 10 pixels on y and Menu moves 80.
		menuChildScene.buildAnimations();
		// Without this the menu scene would draw its own background over the game-over image.
		menuChildScene.setBackgroundEnabled(false);   
		
		Menu.setPosition(Menu.getX(), Menu.getY() + 80);
		Tryagain.setPosition(Tryagain.getX(), Tryagain.getY() + 10);
		
		
		menuChildScene.setOnMenuItemClickListener(this);		    
		setChildScene(menuChildScene);
	}

}
