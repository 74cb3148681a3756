/*
 * Runs the in-game scene where the player drags an animated sprite along a fixed row near the
 * bottom of the screen while timers drop sprites from above. Each dropped sprite checks for
 * contact with the player in its own per-frame update and then changes the score, the boost bar or
 * the hit count. Hit counts drive the three life icons and the switch to the game-over scene, and
 * the high score lives in the default shared preferences. A full boost bar shows a button that
 * speeds up the background parallax for about five seconds, run by two repeating timers that share
 * nosDuration and isNos. createScene builds everything in a fixed order: HUD, background, HUD
 * widgets, physics, then the level and its timers.
 */
package com.mideren;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import java.util.LinkedList;
import java.util.Random;
import java.util.Stack;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;

public class SceneGame extends Base{

	private Sprite mBaby, backgroundSprite;
	private ITextureRegion mBabyTextureRegion, mBackgroundTextureRegion, mCarextureRegion, mpetirTextureRegion, mRing3;
	private AnimatedSprite mSapi;
	private Sprite mKubis, mKubis2;
	private PhysicsWorld physicsWorld;
	public static final int mode = Context.MODE_PRIVATE;
	private Stack mStack1, mStack2, mStack3;
	MainActivity activity; 
	private Text scoreText, barText;
	private SharedPreferences mySharedPreferences;
	/**
	 * score gains 1 every tenth of a second and changes with pickups, and racun can push it below
	 * zero. bar is the boost height in pixels, from 0 to 450, which is the inner rectangle's full
	 * height. over counts obstacle hits from 0 to 3.
	 */
	private int score = 0, bar = 0, over=0;
	private Rectangle boost, bgboost;
	/**
	 * Spawned sprites are kept by kind: TargetsToBeAdded holds batu, TargetsToBeAdded2 holds
	 * halangan, and TargetsToBeAddedK holds petir, gear, emas and racun.
	 */
	private LinkedList targetLL, targetLLK, TargetsToBeAdded; 
	private LinkedList TargetsToBeAdded2, TargetsToBeAddedK;
	private Sprite nyawa1, nyawa2, nyawa3;
	private HUD gameHUD;
	private ObjectVPB.VerticalParallaxEntity bgp;
	private ObjectAutoVPB apb;

	public Music music;
	private Sprite nos;
	private Sprite nosbg;
	private TimerHandler nosTimeHandler;
	/**
	 * Boost seconds left. The one-second timer lowers it only while isNos is set, and the stop
	 * timer puts it back to 5.
	 */
	private int nosDuration = 5;
	private Boolean isNos = false;

	private Context appContext;
	public final String myShared = "myShared";
	
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CAR = "car";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_KUBIS = "kubis";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BACKGROUND = "background";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "baby";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE = "levelComplete";
	
	public SceneGame(Context context) {
		appContext = context;
	}

	/**
	 * This writes to the "myShared" file, not to the default preferences that getHighScore and
	 * saveScore use.
	 */
	private void savePreferences(){
		mySharedPreferences = appContext.getSharedPreferences(myShared, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("HighScore", score);

		editor.commit();
	}

	private void createBackground()
	{
		backgroundSprite = new Sprite(0,0,resourcesManager.backgroundTextureRegion,vbom);
		// The background sprite sits in a parallax entity with factor 10. The boost raises the
		// factor to 100 and unreg sets it back to 10.
		apb = new ObjectAutoVPB(0, 0, 0, 30);
		apb.setParallaxValue(-1);
		bgp = new ObjectVPB.VerticalParallaxEntity(10, backgroundSprite, 1);
		apb.attachVerticalParallaxEntity(bgp);
		setBackground(apb);

	}

	public void createScene() {
		// The HUD must exist before createHUD attaches to it. loadLevel comes last because the
		// collision callbacks use the life icons and the nos button that createHUD makes.
		gameHUD = new HUD();
		camera.setHUD(gameHUD);
		createBackground();
		createHUD();
		createPhysics();
		loadLevel();
	}

	public void onBackKeyPressed()
	{
		M_Scene.getInstance().loadMenuScene(engine);
	}

	public M_Scene.SceneType getSceneType() 
	{
		return M_Scene.SceneType.SCENE_GAME;
	}


	public void disposeScene() {
		// Detaching the HUD keeps the score, bar and life icons from staying on the camera after
		// this scene is left.
		camera.setHUD(null);
	}


	private void createHUD() {

		// The long first string sets how many characters this Text can hold, so scores up to
		// twelve digits fit after it is reset to "Score: 0".
		scoreText = new Text(450, 1, resourcesManager.font, "Score: 000000000000", new TextOptions(HorizontalAlign.RIGHT), vbom);
		scoreText.setText("Score: 0");
		gameHUD.attachChild(scoreText);
		camera.setHUD(gameHUD);

		// A 50 by 460 frame for the boost bar. The inner rectangle below sits 5 pixels inside it,
		// and its height follows bar.
		bgboost = new Rectangle(650, 100, 50, 460, vbom);
		bgboost.setColor(1.1f, 1.1f, 1.00f);
		gameHUD.attachChild(bgboost);
		camera.setHUD(gameHUD);

		boost = new Rectangle(655,105,40,450,vbom);
		boost.setColor(255.1f, 255.0f, 0.1f);
		bar = 0;
		boost.setHeight(bar);
		gameHUD.attachChild(boost);
		camera.setHUD(gameHUD);

		nosbg = new Sprite(500,55,resourcesManager.nos_bg, vbom);
		nosbg.setScale(0.5f);
		gameHUD.attachChild(nosbg);
		camera.setHUD(gameHUD);

		// Both boost timers are registered here. nosTimeHandler must be built before the next line
		// resets its trigger flag.
		NosStopTimeHandler();
		NosTimeHandler();

		nosTimeHandler.setTimerCallbackTriggered(false);		
		// The boost button is attached to the scene, not the HUD. It starts hidden and only shows
		// once addToBar fills the bar. A touch hides it, empties the bar, drops its touch area and
		// starts the countdown.
		nos = new Sprite(500,55,resourcesManager.nos_region, vbom){
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				// A hidden sprite still gets touches, so the button only works while the bar is full.
				if (!isVisible()){
					return false;}
				setVisible(false);						
				Log.d("touch", String.valueOf(nosDuration));
				bgp.setParallaxFactor(100);
				bar = 0 ;
				boost.setHeight(bar);
				removeTouch();	
				isNos=true;
							
				return true;
			}			                  
		};
		nos.setVisible(false);
		nos.setScale(0.5f);
		registerTouchArea(nos);
		attachChild(nos);
	

		// Three life icons. Hits hide them right to left (nyawa3, then nyawa2, then nyawa1), and
		// gear pickups bring them back.
		nyawa1 = new Sprite(100, 55, resourcesManager.nyawa1_region, vbom);
		gameHUD.attachChild(nyawa1);
		camera.setHUD(gameHUD);
		nyawa2 = new Sprite(200, 55, resourcesManager.nyawa2_region, vbom);
		gameHUD.attachChild(nyawa2);
		camera.setHUD(gameHUD);
		nyawa3 = new Sprite(300, 55, resourcesManager.nyawa3_region, vbom);
		gameHUD.attachChild(nyawa3);
		camera.setHUD(gameHUD);
	}

	private void NosTimeHandler() {
		Log.d("nostimehandler", "nostimehandler");
		// Ticks once a second but only counts down during a boost, so 5 reaches 0 about five
		// seconds after the button is pressed.
		nosTimeHandler = new TimerHandler(1, true, new ITimerCallback() 				
		{                                          
			public void onTimePassed(final TimerHandler pTimerHandler) 				
			{
				if (isNos){
					nosDuration--; }				
			}
		});
		registerUpdateHandler(nosTimeHandler);
	}


	private void NosStopTimeHandler() {


		// Checks every half second. nosDuration only moves while isNos is set and is reset to 5
		// here, so it reaches 0 only at the end of a boost. That end is noticed within half a
		// second of the fifth tick.
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				Log.d("touch", String.valueOf(nosDuration));
				if (nosDuration == 0){
					isNos = false;
					unreg();
					nosDuration = 5;}
			}
		}));
	}

	public void unreg()
	{
		// Clears the tick handler's trigger flag and brings the parallax back from the boost speed
		// 100 to the normal 10.
		nosTimeHandler.setTimerCallbackTriggered(false);
		bgp.setParallaxFactor(10);
	}


	public void removeTouch(){
		// Once the boost is used, the button takes no touches until addToBar registers it again on
		// a full bar.
		unregisterTouchArea(nos);
	}

	private void addToScore(int i) {
		score += i;
		scoreText.setText("Score: " + score);
	}

	private void addToBar(int i) {
		// Each call adds i plus 113. A petir passes 4, so bar goes 0, 117, 234, 351. The fourth
		// pickup would give 468, which is not below 450, so bar is held at 450 and the button
		// appears.
		if((bar+113 + i) < 450) {
			bar += i+113;
		} else {
			bar = 450;
			nos.setVisible(true);
			registerTouchArea(nos);
		}

		boost.setHeight(bar);
	}


	private void createPhysics() {
		// The physics world steps 60 times a second with a downward gravity of 17, and sleep is
		// off.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
		registerUpdateHandler(physicsWorld);
	}

	private void loadLevel() {

		// The player starts at (252, 1040). Touches move it only sideways.
		mSapi = new AnimatedSprite(252, 1040, resourcesManager.regSapi, vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				// The sprite is centred on the finger. For example, a touch at x 400 on a sprite
				// 100 wide gives x 350, while y stays at 1230 minus the sprite height.
				setPosition(pSceneTouchEvent.getX() - (getWidth() / 2), 1230 - getHeight());
				return true;
			};
		};
		attachChild(mSapi);
		registerTouchArea(mSapi);
		mSapi.animate(100);
		// Binding on action down keeps move events going to the touched sprite even when the
		// finger slides off it, so dragging the player stays smooth.
		setTouchAreaBindingOnActionDownEnabled(true);
		targetLL = new LinkedList();
		this.TargetsToBeAdded = new LinkedList();
		this.TargetsToBeAdded2 = new LinkedList();
		this.targetLLK = new LinkedList();
		this.TargetsToBeAddedK = new LinkedList();
		// Timers started here: score every 0.1 s, batu and halangan every 1.2 s, petir every 3 s
		// and gear every 20 s.
		createScoreTimeHandler();
		createSpriteSpawnTimeHandler();
		createPetirSpawnTimeHandler();
		createGearSpawnTimeHandler();
		createRemoveTimeHandler(TargetsToBeAdded, TargetsToBeAdded2, TargetsToBeAddedK);
	}

	private void createSpriteSpawnTimeHandler() {
		registerUpdateHandler(new TimerHandler(1.2f, true, new ITimerCallback() 		
		{                                          
			public void onTimePassed(final TimerHandler pTimerHandler) 				
			{		
				addBatu();
				addHalangan();
			}
		}));
	}
	
	private void createPetirSpawnTimeHandler() {
		registerUpdateHandler(new TimerHandler(3.0f, true, new ITimerCallback() 	{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{		
				addPetir();
			}
		}));
	}
	
	private void createGearSpawnTimeHandler() {
		registerUpdateHandler(new TimerHandler(20.0f, true, new ITimerCallback() 		
		{                                          
			public void onTimePassed(final TimerHandler pTimerHandler) 				
			{		
				addGear();
			}
		}));
	}
		/**
		 * Would drop an emas every 10 seconds once registered.
		 */
		private void createEmasSpawnTimeHandler() {
			registerUpdateHandler(new TimerHandler(10.0f, true, new ITimerCallback() 		
			{                                          
				public void onTimePassed(final TimerHandler pTimerHandler) 				
				{		
					addEmas();
				}
			}));
		}
		
	
	
	/**
	 * Would drop a racun every 3 seconds once registered.
	 */
	private void createRacunSpawnTimeHandler() {
		registerUpdateHandler(new TimerHandler(3.0f, true, new ITimerCallback() 		
		{                                          
			public void onTimePassed(final TimerHandler pTimerHandler) 				
			{		
				addRacun();
			}
		}));
	}
	

	private void createScoreTimeHandler() {
		registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() 		
		{                                          
			public void onTimePassed(final TimerHandler pTimerHandler) 				
			{			

				// At 10 ticks a second, survival alone adds 10 points per second.
				addToScore(1);
			}
		}));
	}


	public void addBatu() {	
		Random rand = new Random();
		// The sprite starts one texture height above the top edge, so it slides in from off
		// screen.
		int y = 0 - (int)resourcesManager.batuTextureRegion.getHeight();
		int minX = (int)resourcesManager.batuTextureRegion.getWidth();
		int maxX = (int)(resourcesManager.camera.getWidth() - resourcesManager.batuTextureRegion.getWidth());
		int rangeX = maxX - minX;
		// x falls in [width, cameraWidth - width). For example, with a 720-wide camera and an
		// 80-wide texture, x runs from 80 to 639. The camera must be more than twice the texture
		// width, or nextInt gets a range of zero or less and throws.
		int x = rand.nextInt(rangeX) + minX;		
		Sprite target = new Sprite(x, y, resourcesManager.batuTextureRegion,vbom){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {	
				// This test runs every frame, so a hit counts on the first frame the two sprites
				// overlap.
				if (mSapi.collidesWith(this))
				{
					setVisible(false);
					// The first hit hides nyawa3 and the second hides nyawa2. The third hides
					// nyawa1, loads the game-over scene and sets over back to 0.
					over++;
					if (over == 3){
						nyawa1.setVisible(false);
						M_Scene.getInstance().loadGameoverScene(engine);
						over=0;
					} else if (over==1){
						nyawa3.setVisible(false);
					} else if (over==2){
						nyawa2.setVisible(false);
					}
					// Once the sprite stops updating, the same overlap cannot be counted again on
					// later frames.
					setIgnoreUpdate(true);
					// The score is checked against the stored high score on every obstacle hit,
					// not just at game over.
					if (getHighScore()<score){
						saveScore();
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}				
		};
		attachChild(target);
		int minDuration = 2;
		int maxDuration = 4;
		int rangeDuration = maxDuration - minDuration;
		// nextInt(2) gives 0 or 1, so the fall takes 2 or 3 seconds to move from above the screen
		// to one sprite height past the bottom.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
		TargetsToBeAdded.add(target);



	}

	/**
	 * Same drop, collision and life handling as addBatu, with the halangan texture and its own
	 * list.
	 */
	public void addHalangan() {		


		Random rand = new Random();
		int y = 0 - (int)resourcesManager.halanganTextureRegion.getHeight();
		int minX = (int)resourcesManager.halanganTextureRegion.getWidth();
		int maxX = (int)(resourcesManager.camera.getWidth() - resourcesManager.halanganTextureRegion.getWidth());
		int rangeX = maxX - minX;
		int x = rand.nextInt(rangeX) + minX;		

		Sprite target = new Sprite(x, y, resourcesManager.halanganTextureRegion,vbom){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {	
				if (mSapi.collidesWith(this))
				{
					setVisible(false);
					over++;
					if (over == 3){
						nyawa1.setVisible(false);
						M_Scene.getInstance().loadGameoverScene(engine);
						over=0;
					} else if (over==1){
						nyawa3.setVisible(false);
					} else if (over==2){
						nyawa2.setVisible(false);
					}
					setIgnoreUpdate(true);
					if (getHighScore()<score){
						saveScore();
					}
				}				
				super.onManagedUpdate(pSecondsElapsed);
			}				
		};
		attachChild(target);

		int minDuration = 2;
		int maxDuration = 4;
		int rangeDuration = maxDuration - minDuration;
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
		TargetsToBeAdded2.add(target);



	}

	public int getHighScore() {
		// Reads the default preferences, the same store that saveScore writes to.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		// With no stored high score, 0 is returned.
		return prefs.getInt("HighScore", 0);
	}

	public void saveScore() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("HighScore", score);
		// commit writes synchronously, on whichever thread runs the collision update.
		editor.commit();
	}				


	/**
	 * Petir pickups feed the boost bar and never cost a life.
	 */
	public void addPetir() {		
		Random rand = new Random();
		int y = 0 - (int)resourcesManager.petirTextureRegion.getHeight();
		int minX = (int)resourcesManager.petirTextureRegion.getWidth();
		int maxX = (int)(resourcesManager.camera.getWidth() - resourcesManager.petirTextureRegion.getWidth());
		int rangeX = maxX - minX;
		int x = rand.nextInt(rangeX) + minX;		

		Sprite target = new Sprite(x, y, resourcesManager.petirTextureRegion,vbom){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {	
				if (mSapi.collidesWith(this))
				{
					setVisible(false);
					// Each bolt adds 4 plus 113, so four bolts are enough to fill the bar.
					addToBar(4);
					setIgnoreUpdate(true);					
				}
				super.onManagedUpdate(pSecondsElapsed);
			}				
		};
		attachChild(target);

		int minDuration = 2;
		int maxDuration = 4;
		int rangeDuration = maxDuration - minDuration;
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
		TargetsToBeAddedK.add(target);




	}
	
		/**
		 * A gear undoes one hit and falls faster than the other drops.
		 */
		public void addGear() {		
			Random rand = new Random();
			int y = 0 - (int)resourcesManager.gearTextureRegion.getHeight();
			int minX = (int)resourcesManager.gearTextureRegion.getWidth();
			int maxX = (int)(resourcesManager.camera.getWidth() - resourcesManager.gearTextureRegion.getWidth());
			int rangeX = maxX - minX;
			int x = rand.nextInt(rangeX) + minX;		

			Sprite target = new Sprite(x, y, resourcesManager.gearTextureRegion,vbom){

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {	
					if (mSapi.collidesWith(this))
					{
						setVisible(false);
						// The count is clamped at 0. From over 2, a gear gives 1 and shows nyawa2
						// again. Another gear gives 0 and shows nyawa3.
						over--;
						if (over < 0){
							over = 0;
						}
						if (over==0){
							nyawa3.setVisible(true);
						}
						if (over==1){
							nyawa2.setVisible(true);
						}
						setIgnoreUpdate(true);					
					}
					super.onManagedUpdate(pSecondsElapsed);
				}				
			};
			attachChild(target);

			int minDuration = 1;
			int maxDuration = 2;
			int rangeDuration = maxDuration - minDuration;
			// nextInt(1) is always 0, so every gear falls in exactly 1 second.
			int actualDuration = rand.nextInt(rangeDuration) + minDuration;
			target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			TargetsToBeAddedK.add(target);
		}
	
	public void addEmas() {		
		Random rand = new Random();
		int y = 0 - (int)resourcesManager.emasTextureRegion.getHeight();
		int minX = (int)resourcesManager.emasTextureRegion.getWidth();
		int maxX = (int)(resourcesManager.camera.getWidth() - resourcesManager.emasTextureRegion.getWidth());
		int rangeX = maxX - minX;
		int x = rand.nextInt(rangeX) + minX;		

		Sprite target = new Sprite(x, y, resourcesManager.emasTextureRegion,vbom){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {	
				if (mSapi.collidesWith(this))
				{
					setVisible(false);
					// An emas pickup adds 500 points to the score and the score text.
					addToScore(500);
					setIgnoreUpdate(true);					
				}
				super.onManagedUpdate(pSecondsElapsed);
			}				
		};
		attachChild(target);

		int minDuration = 2;
		int maxDuration = 4;
		int rangeDuration = maxDuration - minDuration;
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
		TargetsToBeAddedK.add(target);
	}
	
	
		public void addRacun() {		
			Random rand = new Random();
			int y = 0 - (int)resourcesManager.racunTextureRegion.getHeight();
			int minX = (int)resourcesManager.racunTextureRegion.getWidth();
			int maxX = (int)(resourcesManager.camera.getWidth() - resourcesManager.racunTextureRegion.getWidth());
			int rangeX = maxX - minX;
			int x = rand.nextInt(rangeX) + minX;		

			Sprite target = new Sprite(x, y, resourcesManager.racunTextureRegion,vbom){

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {	
					if (mSapi.collidesWith(this))
					{
						setVisible(false);
						// Subtracts 100 with no floor, so an early racun can leave the score
						// negative.
						addToScore(-100);
						setIgnoreUpdate(true);					
					}
					super.onManagedUpdate(pSecondsElapsed);
				}				
			};
			attachChild(target);

			int minDuration = 1;
			int maxDuration = 3;
			int rangeDuration = maxDuration - minDuration;
			// nextInt(2) gives a fall time of 1 or 2 seconds.
			int actualDuration = rand.nextInt(rangeDuration) + minDuration;
			target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			TargetsToBeAddedK.add(target);
		}
	
}
