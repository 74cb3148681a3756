/*
 * Level-selection screen. createScene attaches a dithered background and a transparent MenuScene
 * with three scaling level buttons. onMenuItemClicked maps each button's ID to one of three
 * M_Scene game loaders. The back key ends the whole process.
 */
package com.mideren;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SceneLevel extends Base implements MenuScene.IOnMenuItemClickListener {

    private MenuScene menuChildScene;
    /**
     * The three IDs are set on the sprite items in createMenuChildScene and must match the cases
     * in onMenuItemClicked.
     */
    private final int LEVEL1 = 0;
    private final int LEVEL2 = 1;
    private final int LEVEL3 = 2;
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
        // System.exit(0) stops the process outright, with no scene change.
        System.exit(0);
    }

    @Override
    public M_Scene.SceneType getSceneType() {
        return M_Scene.SceneType.SCENE_LEVEL;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {

        boolean handled = true;
        switch (pMenuItem.getID()) {

            // The IDs are shifted by one against the loaders: LEVEL1 calls loadGameScene, LEVEL2
            // calls loadGameScene1 and LEVEL3 calls loadGameScene2.
            case LEVEL1:
                M_Scene.getInstance().loadGameScene(engine);
                break;
            case LEVEL2:
                M_Scene.getInstance().loadGameScene1(engine);
                break;
            case LEVEL3:
                M_Scene.getInstance().loadGameScene2(engine);
                break;



            default:
                // Any other ID makes the method return false, so the click is not consumed.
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
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        // The menu as a whole sits 240 units along y, and the item offsets below are added on top
        // of that.
        menuChildScene.setPosition(0, 240);
        final IMenuItem playLevel_1 = new ScaleMenuItemDecorator(new SpriteMenuItem(LEVEL1, resourcesManager.level1_bg, vbom), 1.2f, 1);
        final IMenuItem playLevel_2 = new ScaleMenuItemDecorator(new SpriteMenuItem(LEVEL2, resourcesManager.level2_bg, vbom), 1.2f, 1);
        final IMenuItem playLevel_3 = new ScaleMenuItemDecorator(new SpriteMenuItem(LEVEL3, resourcesManager.level3_bg, vbom), 1.2f, 1);
        menuChildScene.addMenuItem(playLevel_1);
        menuChildScene.addMenuItem(playLevel_2);
        menuChildScene.addMenuItem(playLevel_3);
        // The items are laid out in the order they were added, so the setPosition calls must
        // follow this call to keep their offsets.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        // Each button is pushed 20 units further than the one before (180, 200 and 220), so each
        // gap grows by 20 over the default layout.
        playLevel_1.setPosition(playLevel_1.getX(), playLevel_1.getY() + 180);
        playLevel_2.setPosition(playLevel_2.getX(), playLevel_2.getY() + 200);
        playLevel_3.setPosition(playLevel_3.getX(), playLevel_3.getY() + 220);
        menuChildScene.setOnMenuItemClickListener(this);
        // Attaching the menu as a child scene shows it over the background and makes it receive
        // touches.
        setChildScene(menuChildScene);
    }
}
