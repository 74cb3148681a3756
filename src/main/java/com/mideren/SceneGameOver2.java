/*
 * Builds the retry screen in two steps: a dithered background sprite, then a MenuScene child with
 * two scaling sprite items. The scene listens to its own menu, and onMenuItemClicked asks the
 * M_Scene singleton to load the next scene. Nothing is released in disposeScene, and the back key
 * is ignored.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * Same screen as SceneGameOver, but retry loads the third level, SceneGame2.
 */
public class SceneGameOver2 extends Base implements MenuScene.IOnMenuItemClickListener {

    private MenuScene menuChildScene;
    /**
     * MENU_PLAY marks the retry item and MAIN_MENU marks the menu item; both are read back through
     * getID when an item is clicked.
     */
    private final int MENU_PLAY = 0;
    private final int MAIN_MENU = 1;

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        boolean handled = true;
        switch (pMenuItem.getID()) {
            case MENU_PLAY:
                // loadGameScene2 is the same loader that the third level button in SceneLevel
                // calls.
                M_Scene.getInstance().loadGameScene2(engine);
                break;
            case MAIN_MENU:
              M_Scene.getInstance().loadMenu(engine);
                break;
            default:
                // An unknown ID returns false so that the click counts as unhandled.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed() {
               
    }

    @Override
    public M_Scene.SceneType getSceneType() {
        return M_Scene.SceneType.SCENE_GAMEOVER2;
    }

    @Override
    public void disposeScene() {
          
    }

    private void createBackground() {
        attachChild(new Sprite(0, 0, resourcesManager.gameover, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is enabled on every draw, just after the superclass preDraw.
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        // The 240 offset moves the whole menu, so item positions are relative to it.
        menuChildScene.setPosition(0, 240);
        final IMenuItem Menu = new ScaleMenuItemDecorator(new SpriteMenuItem(MAIN_MENU, resourcesManager.menu_region, vbom), 1.2f, 1);
       
        final IMenuItem Tryagain = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        menuChildScene.addMenuItem(Tryagain);

        menuChildScene.addMenuItem(Menu);


        // Items are laid out in the order they were added (Tryagain, then Menu), and the later
        // setPosition calls add to those laid-out positions.
        menuChildScene.buildAnimations();

        menuChildScene.setBackgroundEnabled(false);

        // With +80 for Menu and +10 for Tryagain, the two buttons end up 70 units further apart
        // than the default layout puts them.
        Menu.setPosition(Menu.getX(), Menu.getY() + 80);
        Tryagain.setPosition(Tryagain.getX(), Tryagain.getY() + 10);
       
        menuChildScene.setOnMenuItemClickListener(this);

        // The menu becomes a child scene drawn above the background, and it takes the touches.
        setChildScene(menuChildScene);
    } 

    
}
