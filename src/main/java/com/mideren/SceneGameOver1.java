/*
 * Shows the game-over screen for the level that loadGameScene1 loads, offering a retry or a return
 * to the menu. createScene first attaches a dithered background sprite and then a transparent
 * MenuScene as a child scene. The scene registers itself as that menu's click listener, so the
 * item IDs set in createMenuChildScene are the values that onMenuItemClicked switches on. The back
 * key and disposal do nothing here.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneGameOver1 extends Base implements MenuScene.IOnMenuItemClickListener {

    private MenuScene menuChildScene;
    /**
     * These IDs are given to the SpriteMenuItems and matched in onMenuItemClicked, so the two
     * values must stay distinct.
     */
    private final int MENU_PLAY = 0;
    private final int MAIN_MENU = 1;

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        boolean handled = true;
        // Any ID other than the two built below leaves handled false, telling the MenuScene the
        // click was not consumed.
        switch (pMenuItem.getID()) {
            case MENU_PLAY:
                M_Scene.getInstance().loadGameScene1(engine);
                break;
            case MAIN_MENU:
                M_Scene.getInstance().loadMenu(engine);
                break;
            default:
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
        return M_Scene.SceneType.SCENE_GAMEOVER1;
    }

    @Override
    public void disposeScene() {
    }

    private void createBackground() {
        attachChild(new Sprite(0, 0, resourcesManager.gameover, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on before each draw of the background, after the base
                // preDraw has set up GL state.
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        // The whole menu is shifted 240 units along y, so every item position below is relative to
        // that offset.
        menuChildScene.setPosition(0, 240);
        final IMenuItem Menu = new ScaleMenuItemDecorator(new SpriteMenuItem(MAIN_MENU, resourcesManager.menu_region, vbom), 1.2f, 1);
       
        final IMenuItem Tryagain = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        menuChildScene.addMenuItem(Tryagain);

        menuChildScene.addMenuItem(Menu);


        // buildAnimations lays out the items in the order they were added, Tryagain first and then
        // Menu, so the offsets below must come after it or they would be overwritten.
        menuChildScene.buildAnimations();

        menuChildScene.setBackgroundEnabled(false);

        // Menu moves 80 units along y and Tryagain only 10, which widens the gap between them by
        // 70.
        Menu.setPosition(Menu.getX(), Menu.getY() + 80);
        Tryagain.setPosition(Tryagain.getX(), Tryagain.getY() + 10);
       
        menuChildScene.setOnMenuItemClickListener(this);

        // Showing the menu as a child scene draws it over the background and routes touches to its
        // items.
        setChildScene(menuChildScene);
    }
}
