/*
 * First About page: a dithered full-screen background under a transparent menu layer holding a
 * Menu button and a Next button. Clicks go through M_Scene: Menu builds a fresh main menu via
 * loadMenu, Next opens the second page via loadAboutScene1.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneAbout extends Base implements MenuScene.IOnMenuItemClickListener
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private MenuScene menuChildScene;
	/**
	 * Item IDs given to each SpriteMenuItem and matched again in onMenuItemClicked; they must stay
	 * distinct.
	 */
	private final int MAIN_MENU 		= 0;
	private final int NEXT_ABOUT 		= 1;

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
		// loadMenuScene disposes this page and shows the main menu 0.1 s later.
		M_Scene.getInstance().loadMenuScene(engine);
	}

	@Override
	public M_Scene.SceneType getSceneType()
	{
		return M_Scene.SceneType.SCENE_ABOUT;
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
		// Starts true; only an unknown ID clears it, reporting the click to MenuScene as
		// unhandled.
		boolean pRet = true;
		switch(pMenuItem.getID())
		{
		case MAIN_MENU:
			M_Scene.getInstance().loadMenu(engine);
			break;

		case NEXT_ABOUT:
			M_Scene.getInstance().loadAboutScene1(engine);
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
		attachChild(new Sprite(0, 0, resourcesManager.about_bg, vbom) 
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				// GL dithering is switched on each time this sprite is about to draw.
				pGLState.enableDither();
			}
		});
	}
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 240);
			
		final IMenuItem back_menu = new ScaleMenuItemDecorator(new SpriteMenuItem(MAIN_MENU, resourcesManager.menu_region, vbom), 1.2f, 1);
		final IMenuItem next = new ScaleMenuItemDecorator(new SpriteMenuItem(NEXT_ABOUT, resourcesManager.next, vbom), 1.2f, 1);

		menuChildScene.addMenuItem(back_menu);
		menuChildScene.addMenuItem(next);

		menuChildScene.buildAnimations();
		// Keeps the layer transparent so the background sprite stays visible behind the buttons.
		menuChildScene.setBackgroundEnabled(false);
	
		// Offsets are applied after buildAnimations has laid the items out, so they shift from
		// that layout: Menu moves x -220 and y +400, Next x +220 and y +345, on top of the layer's
		// own 240 shift in y.
		back_menu.setPosition(back_menu.getX() - 220, back_menu.getY() + 400);
		next.setPosition(next.getX() + 220, next.getY() + 345);
	
		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}
}
