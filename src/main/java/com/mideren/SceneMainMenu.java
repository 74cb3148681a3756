/*
 * Main menu with four scaling sprite buttons (play, high score, about and contact) in a
 * transparent MenuScene over a dithered background. createScene builds the background first and
 * then the menu, and the scene registers itself as the menu's click listener. Each click is routed
 * through the M_Scene singleton by item ID, with play going to level selection. The back key
 * terminates the process.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneMainMenu extends Base implements MenuScene.IOnMenuItemClickListener {

    private MenuScene menuChildScene;
    /**
     * The four IDs tag the SpriteMenuItems and are the values that onMenuItemClicked switches on;
     * they must stay unique.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_HIGHSCORE = 1;
    private final int MENU_ABOUT = 2;
    private final int MENU_CONTACT = 3;

    // ---------------------------------------------
    // METHODS FROM SUPERCLASS
    // ---------------------------------------------
    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed() {
        // Back on the main menu ends the process immediately.
        System.exit(0);
    }

    @Override
    public M_Scene.SceneType getSceneType() {
        return M_Scene.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        boolean handled = true;
        switch (pMenuItem.getID()) {

            case MENU_PLAY:
                // Play opens level selection, which then picks the actual game loader.
                M_Scene.getInstance().loadLevel(engine);
                break;
            case MENU_HIGHSCORE:
                M_Scene.getInstance().loadHighscoreScene(engine);
                break;
            case MENU_ABOUT:
                M_Scene.getInstance().loadAboutScene(engine);
                break;
            case MENU_CONTACT:
                M_Scene.getInstance().loadContactScene(engine);
                break;
            default:
                // Unknown IDs return false so the MenuScene treats the click as unhandled.
                handled = false;
                break;
        }
        return handled;
    }

    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------
    private void createBackground() {
        attachChild(new Sprite(0, 0, resourcesManager.menu_background_region, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is enabled for each draw of the background sprite.
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        // Every item offset below is relative to this 240-unit shift of the whole menu.
        menuChildScene.setPosition(0, 240);
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        final IMenuItem highscoreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HIGHSCORE, resourcesManager.highscore_region, vbom), 1.2f, 1);
        final IMenuItem aboutMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUT, resourcesManager.about_region, vbom), 1.2f, 1);
        final IMenuItem contactMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_CONTACT, resourcesManager.contact_region, vbom), 1.2f, 1);
        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(highscoreMenuItem);
        menuChildScene.addMenuItem(aboutMenuItem);
        menuChildScene.addMenuItem(contactMenuItem);
        // buildAnimations places the items in the order they were added, and it has to run before
        // the setPosition calls so the offsets apply to its layout.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        // The offsets rise by 20 per item (160, 180, 200 and 220), so each gap between buttons
        // grows by 20 compared with the default spacing.
        playMenuItem.setPosition(playMenuItem.getX(), playMenuItem.getY() + 160);
        highscoreMenuItem.setPosition(highscoreMenuItem.getX(), highscoreMenuItem.getY() + 180);
        aboutMenuItem.setPosition(aboutMenuItem.getX(), aboutMenuItem.getY() + 200);
        // The x is taken from playMenuItem, not contactMenuItem.
        contactMenuItem.setPosition(playMenuItem.getX(), contactMenuItem.getY() + 220);
        menuChildScene.setOnMenuItemClickListener(this);
        // The menu becomes a child scene, drawn above the background and receiving the touches.
        setChildScene(menuChildScene);
    }
}
