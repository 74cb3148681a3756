/*
 * Loading screen: a black background with one text line, and no input handling or cleanup.
 */
package com.mideren;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class SceneLoading extends Base {

    // ---------------------------------------------
    // METHODS FROM SUPERCLASS
    // ---------------------------------------------
    @Override
    public void createScene() {
        setBackground(new Background(Color.BLACK));
        // The text is fixed at position 240, 540, and AndEngine sizes its buffer to this exact
        // string, so a longer setText would not fit.
        attachChild(new Text(240, 540, resourcesManager.font, "Loading...Bajaj Racing..", vbom));
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public M_Scene.SceneType getSceneType() {
        return M_Scene.SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene() {
    }
}
