/*
 * Shows the stored high score over a dithered background. The constructor reads the "HighScore"
 * int from the default shared preferences, logs it and attaches a text entity showing it.
 * createScene adds only the background sprite. The back key asks the M_Scene singleton to load the
 * menu scene. The Android menu-item callback always reports the click as unhandled.
 */
package com.mideren;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class SceneHighScore extends Base implements MenuItem.OnMenuItemClickListener {

   
    private int score;
    /**
     * This is private mode, so the preferences file opened in loadPreferences is readable only by
     * this app.
     */
    public static final int mode = Context.MODE_PRIVATE;
    MainActivity activity;
    private SharedPreferences mySharedPreferences;
    public final String myShared = "myShared";
    private Context appContext;

    public SceneHighScore(Context context) {
        super();
        appContext = context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // The fallback is the score field itself, which is still its default 0 here, so a missing
        // key shows 0.
        score = prefs.getInt("HighScore", score);
        Log.d("HighScore", String.valueOf(score));

        // An AndEngine Text can hold no more characters than its initial string, here 19, and
        // "High Score: " takes 12 of them. A score of 9999999 therefore just fits, and anything
        // with eight or more digits would not.
        Text scoreText = new Text(50, 300, resourcesManager.font, "Score: 000000000000", new TextOptions(HorizontalAlign.LEFT), vbom);
        scoreText.setText("High Score: " + score);
        attachChild(scoreText);
    }

    public void loadPreferences() {
        // This reads the "myShared" file, not the default preferences used above, and only
        // updates the field, not the text shown.
        mySharedPreferences = appContext.getSharedPreferences(myShared, mode);
        if (mySharedPreferences != null) {
            score = mySharedPreferences.getInt("HighScore", 0);
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves any Android MenuItem click to other handlers.
        return false;
    }

  
  
    @Override
    public void createScene() {
        createBackground();
    }

    @Override
    public void onBackKeyPressed() {
        // Back takes the user to the menu scene rather than exiting.
        M_Scene.getInstance().loadMenuScene(engine);
       
    }

    @Override
    public M_Scene.SceneType getSceneType() {
        return M_Scene.SceneType.SCENE_HIGHSCORE;
    }

    @Override
    public void disposeScene() {
         
    }

    private void createBackground() {
        attachChild(new Sprite(0, 0, resourcesManager.highscore_bg, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is applied each time the background sprite is drawn.
                pGLState.enableDither();
            }
        });
    }
}
