/*
 * Contact page: createScene attaches only a dithered full-screen background sprite, and leaving
 * goes through M_Scene.loadMenuScene.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneContact extends Base implements MenuScene.IOnMenuItemClickListener
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private MenuScene menuChildScene;
	private final int MENU_BACK = 0;

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------
	@Override
	public void createScene()
	{
		createBackground();
	}

	@Override
	public void onBackKeyPressed()
	{
		// loadMenuScene disposes this page and reshows menuScene after 0.1 s.
		M_Scene.getInstance().loadMenuScene(engine);
	}

	@Override
	public M_Scene.SceneType getSceneType()
	{
		// loadMenuScene disposes whatever scene setScene last recorded, and this is the type
		// getCurrentSceneType reports while the page is shown.
		return M_Scene.SceneType.SCENE_CONTACT;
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
		// MENU_BACK takes the same path as the back key; any other ID returns false so MenuScene
		// treats the click as unhandled.
		boolean pRet;
		switch(pMenuItem.getID())
		{
		case MENU_BACK:
			M_Scene.getInstance().loadMenuScene(engine);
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
		// Placed at 0,0 with the contact_bg region; dithering is enabled in the GL state before
		// each draw.
		attachChild(new Sprite(0, 0, resourcesManager.contact_bg, vbom) 
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}	
		});
	}	
}
