/*
 * Second About page: a dithered full-screen background under a transparent menu layer with a
 * single Back button. Back returns to the first page by building a new SceneAbout through
 * loadAboutScene, while the back key leaves for the main menu.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneAbout1 extends Base implements MenuScene.IOnMenuItemClickListener
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private MenuScene menuChildScene;
	/**
	 * The only item ID; onMenuItemClicked reports any other ID as unhandled.
	 */
	private final int BACK_ABOUT 		= 0;

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------
	@Override
	public void createScene()
	{
		createBackground();
		createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed()
	{
		// The back key skips SceneAbout and goes to the menu.
		M_Scene.getInstance().loadMenuScene(engine);
	}

	@Override
	public M_Scene.SceneType getSceneType()
	{
		return M_Scene.SceneType.SCENE_ABOUT1;
	}

	@Override
	public void disposeScene()
	{
	}
	

	// ---------------------------------------------
	// BUTTON FUNCTIONS
	// ---------------------------------------------
	@Override 
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
	{
		// Declared without a value because every switch branch assigns it before the return.
		boolean pRet;
		switch(pMenuItem.getID())
		{
		case BACK_ABOUT:	
			M_Scene.getInstance().loadAboutScene(engine);
		 	pRet = true;		
			break;
		default:
			pRet = false;
			break;
		}
		return pRet;
	}
	
	// ---------------------------------------------
	// PRIVATE METHODS
	// ---------------------------------------------
	private void createBackground()
	{
		attachChild(new Sprite(0, 0, resourcesManager.about_bg1, vbom) 
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				// Turns GL dithering on each time the background is about to draw.
				pGLState.enableDither();
			}
		});
	}
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		// Moves the whole menu layer by 240 in y, so the item offsets below add to that shift.
		menuChildScene.setPosition(0, 240);
			
		final IMenuItem back_about = new ScaleMenuItemDecorator(new SpriteMenuItem(BACK_ABOUT, resourcesManager.back, vbom), 1.2f, 1);

		menuChildScene.addMenuItem(back_about);

		menuChildScene.buildAnimations();
		// Transparent layer, so the about_bg1 sprite shows behind the button.
		menuChildScene.setBackgroundEnabled(false);
	
		// Applied after buildAnimations laid the item out: Back shifts x -220 and y +350 from its
		// laid-out spot.
		back_about.setPosition(back_about.getX() - 220, back_about.getY() + 350);

	
		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}
}
