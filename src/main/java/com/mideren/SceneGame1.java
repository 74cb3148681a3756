/*
 * Runs a falling-object game scene. The player drags an animated sprite sideways along a fixed row
 * near the bottom. Repeating timers drop sprites from above the screen, and each sprite acts when
 * it collides with the player. createScene builds the parallax background, the HUD (score, three
 * life icons, boost bar and button), a physics world and then the level, in that order, because
 * later steps use fields the earlier ones set. Obstacles cost a life, and a third hit loads the
 * game-over scene; pickups fill the boost bar, restore a life or change the score, all through
 * fields shared by the timer and sprite callbacks.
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

public class SceneGame1 extends Base
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	/**
	 * Android private file mode, used when savePreferences opens its named preferences file.
	 */
	public static final int mode = Context.MODE_PRIVATE;
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CAR="car";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_KUBIS="kubis";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BACKGROUND="background";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER="baby";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE="levelComplete";

	private Sprite nosbg;
	private Rectangle bgboost;
	private Rectangle boost;
	private HUD gameHUD;
	private Text scoreText;
	private Sprite backgroundSprite;
	private ITextureRegion mCarextureRegion;
	private Sprite mKubis;
	private Sprite mKubis2;
	private ITextureRegion mBabyTextureRegion;
	private Sprite mBaby;
	private PhysicsWorld physicsWorld;
	
	/**
	 * Running score shown in the HUD. It grows by 1 every 0.1 s, while pickups add 500 or subtract
	 * 100, so it can fall below zero.
	 */
	private int score = 0;
	/**
	 * Boost-bar height in pixels, from 0 to 450. It sets the inner rectangle's height and is
	 * emptied when a boost starts.
	 */
	private int bar =0;
	/**
	 * Obstacle hits since the last game over, 0 to 3; its value decides which life icons are
	 * hidden.
	 */
	private int over=0;
	/**
	 * Seconds of boost left. It counts down once per second while isNos is true and goes back to 5
	 * when it reaches 0.
	 */
	private int nosDuration=5;
	private Boolean isNos=false;
	
	private Sprite nyawa1;
	private Sprite nyawa2;
	private Sprite nyawa3;
	private  ObjectAutoVPB apb;
	private ObjectVPB.VerticalParallaxEntity bgp;
	private ITextureRegion mBackgroundTextureRegion;
	private Stack mStack1;
	private Stack mStack2;
	private Stack mStack3;
	private AnimatedSprite mSapi;
	private ITextureRegion mpetirTextureRegion;
	private ITextureRegion mRing3;
	private Sprite nos;
	private LinkedList targetLL;
	private LinkedList TargetsToBeAdded;
	private LinkedList targetLLK;
	private LinkedList TargetsToBeAddedK;
	private TimerHandler nosTimeHandler;
	
	private Text barText;
	private SharedPreferences mySharedPreferences;
	public final String myShared = "myShared";
	private Context appContext;
	public Music music;
	MainActivity activity;

	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
	public SceneGame1(final Context appContext) 
	{
		// The context is kept only for reading and writing the high score in preferences.
		this.appContext = appContext;
	}

	private void createBackground() {
		backgroundSprite = new Sprite(0, 0, resourcesManager.backgroundTextureRegion, vbom);
		// The background sprite is wrapped in a vertical parallax entity with factor 10. The boost
		// raises bgp's factor to 100 and unreg sets it back, so bgp must stay this same instance.
		this.apb = new ObjectAutoVPB(0, 0, 0, 30);
		this.apb.setParallaxValue(-1);

		bgp = new ObjectVPB.VerticalParallaxEntity(10, backgroundSprite, 1);
		this.apb.attachVerticalParallaxEntity(bgp);
		setBackground(apb);
	}
	@Override
	public void createScene() 
	{
		// The HUD must exist before createHUD attaches to it, and createBackground must run before
		// createHUD because the boost button's touch handler uses bgp.
		gameHUD = new HUD();
		camera.setHUD(gameHUD);
		createBackground();
		createHUD();
		createPhysics();
		loadLevel();
	}
	@Override
	public void onBackKeyPressed() 
	{
		M_Scene.getInstance().loadMenuScene(engine);
	}

	@Override
	public M_Scene.SceneType getSceneType() 
	{
		return M_Scene.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() 
	{
		// Detaching the HUD removes the score, lives and bar from the camera once this scene is
		// disposed.
		camera.setHUD(null);
	}

	//---------------------------------------------
	// SCORE
	//---------------------------------------------
	private void savePreferences()
	{
		// Writes to the "myShared" file, while getHighScore and saveScore use the default
		// preferences file.
		mySharedPreferences = appContext.getSharedPreferences(myShared, mode);
		SharedPreferences.Editor myEditor = mySharedPreferences.edit();
		myEditor.putInt("HighScore", score);
		myEditor.commit();

	}

	private void createHUD()
	{
		// AndEngine sizes a Text's character buffer from the string it is built with, so this long
		// placeholder leaves room for "Score: " plus twelve digits before being reset to "Score:
		// 0".
		scoreText = new Text(450, 1, resourcesManager.font, "Score: 000000000000", new TextOptions(HorizontalAlign.RIGHT), vbom);

		scoreText.setText("Score: 0");
		gameHUD.attachChild(scoreText);		
		
		camera.setHUD(gameHUD);
		// Outer frame of the boost bar. The inner rectangle sits 5 px inside it and starts at
		// height 0, growing as addToBar raises bar.
		bgboost =new Rectangle(650, 100, 50, 460, vbom);
		bgboost.setColor(1.1f, 1.1f, 1);
		gameHUD.attachChild(bgboost);
		camera.setHUD(gameHUD);
		boost =new Rectangle(655, 105, 40, 450, vbom);
		boost.setColor(255.1f, 255, 0.1f);
		bar=0;
		boost.setHeight(bar);
		gameHUD.attachChild(boost);
		camera.setHUD(gameHUD);
		
		nosbg =new Sprite(500,55, resourcesManager.nos_bg, vbom);
		nosbg.setScale(0.5f);
		gameHUD.attachChild(nosbg);
		camera.setHUD(gameHUD);
		// Both timers run from the start of the scene. The countdown only decrements while isNos
		// is true, so neither changes anything until a boost begins.
		NosStopTimeHandler();
		NosTimeHandler();
		nosTimeHandler.setTimerCallbackTriggered(false);
		// The boost button sits at the same spot as nosbg but is attached to the scene and
		// registered as a scene touch area. It starts hidden until the bar fills.
		nos =new Sprite(500,55, resourcesManager.nos_region, vbom) 
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
					// Starting a boost raises the background parallax to 100, empties the bar
					// counter and removes this touch area so a second tap cannot restart it.
					// A hidden sprite still gets touches, so the button only works while the bar is
					// full.
					if (!this.isVisible())
					{
						return false;
					}
					this.setVisible(false);
					Log.d("touch", String.valueOf(nosDuration));
					bgp.setParallaxFactor(100);
					bar=0;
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
		
		// Three life icons. Obstacle hits hide nyawa3, then nyawa2, then nyawa1, and the addGear
		// pickup shows nyawa3 or nyawa2 again.
		nyawa1 = new Sprite(100,55, resourcesManager.nyawa1_region, vbom);
		gameHUD.attachChild(nyawa1);
		camera.setHUD(gameHUD);
		
		nyawa2 = new Sprite(200,55, resourcesManager.nyawa2_region, vbom);
		gameHUD.attachChild(nyawa2);
		camera.setHUD(gameHUD);
		
		nyawa3 = new Sprite(300,55, resourcesManager.nyawa3_region, vbom);
		gameHUD.attachChild(nyawa3);
		camera.setHUD(gameHUD);
		
		
	}

	private void NosTimeHandler()
	{
		Log.d("nostimehandler", "nostimehandler");
		// Repeats every second for the whole scene, so a boost starting at nosDuration 5 reaches 0
		// after five ticks: 5, 4, 3, 2, 1, 0.
		nosTimeHandler = new TimerHandler(1.0f, true, new ITimerCallback()
		{                     
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if(isNos)
				{
					nosDuration=nosDuration-1;
				}
			}
		});
		this.registerUpdateHandler(nosTimeHandler);

	}
	
	private void NosStopTimeHandler()
	{
		// ends the boost once its duration has run out
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{                     
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				Log.d("touch", String.valueOf(nosDuration));
				// Checked every 0.5 s, so the boost ends at most half a second after the countdown
				// reaches 0. Resetting nosDuration to 5 readies the next boost.
				if(nosDuration==0)
				{
					isNos=false;
					unreg();
					nosDuration=5;
				}

			}
		}));
		
	}
	
	public void unreg(){
		// Restores the normal parallax factor of 10. The countdown timer stays registered but only
		// decrements while isNos is true.
		nosTimeHandler.setTimerCallbackTriggered(false);

		bgp.setParallaxFactor(10);
	}
	public void removeTouch(){
		// Called from the boost button's own touch handler; addToBar registers the area again the
		// next time the bar fills.
		unregisterTouchArea(nos);
		
		}
		
		
	private void addToScore(int points)
	{
		// Points may be negative. The text is rebuilt on every call, so its length has to fit the
		// buffer sized in createHUD.
		score += points;
		scoreText.setText("Score: " + score);
	}

	private void addToBar(int amount)
	{
		// the bar is 0-450 high; once full, the boost button becomes usable
		if(bar +113+amount< 450)
		{
			// Each call adds a fixed 113 plus amount. With addPetir's 4 that is 117, so the bar
			// goes 0, 117, 234, 351, and the fourth catch (468) is clamped to 450.
			bar =bar + 113 + amount;
		} 
		else 
		{
			bar=450;
			// Showing the button and registering its touch area again undoes what the boost tap
			// did.
			nos.setVisible(true);
			registerTouchArea(nos);
		}
		boost.setHeight(bar);
	}

	//---------------------------------------------
	// LEVEL LOADING
	//---------------------------------------------
	private void createPhysics()
	{
		// Fixed step of 60 updates per second with gravity of -17 on the y axis; the world only
		// advances as an update handler of this scene.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
		registerUpdateHandler(physicsWorld);
	}

	private void loadLevel() 
	{

		// The player starts at (252, 1040). When touched, it is recentred on the touch x and
		// pinned so its bottom edge sits at y 1230, so it only moves sideways.
		mSapi= new AnimatedSprite(252, 1040, resourcesManager.regSapi, vbom)
		{
			@Override

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setPosition((pSceneTouchEvent.getX()- this.getWidth() / 2), 1230 - this.getHeight());
				return true;
			}
		};
		
		attachChild(mSapi);
		registerTouchArea(mSapi);
		this.mSapi.animate(100L);
		// With binding on action down, move events keep going to the player sprite after the
		// finger leaves its bounds, which lets a drag follow the finger.
		setTouchAreaBindingOnActionDownEnabled(true);
		// Obstacles are added to TargetsToBeAdded and pickups to TargetsToBeAddedK, and both lists
		// are handed to createRemoveTimeHandler below.
		targetLL = new LinkedList();
		TargetsToBeAdded = new LinkedList();
		targetLLK = new LinkedList();
		TargetsToBeAddedK = new LinkedList();
		
		// Periods: score every 0.1 s, two obstacles every 0.7 s, addPetir every 3 s, addEmas every
		// 10 s and addGear every 20 s.
		createScoreTimeHandler();
		createSpriteSpawnTimeHandler();
		createPetirSpawnTimeHandler();
		createGearSpawnTimeHandler();
		createEmasSpawnTimeHandler();
		createRemoveTimeHandler(TargetsToBeAdded, TargetsToBeAddedK);
	}
	
	
	
	private void createSpriteSpawnTimeHandler() 
	{
	    // Each tick drops one addBatu and one addHalangan obstacle, so two hazards fall every 0.7
	    // s.
	    registerUpdateHandler(new TimerHandler(0.7f, true, new ITimerCallback() 
	    {
	        @Override
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	            	addBatu();
	            	addHalangan();
	        }
	    }));
	}
	
	private void createPetirSpawnTimeHandler() 
	{
		registerUpdateHandler(new TimerHandler(3f, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				addPetir();        
			}
		}));
	}
	
	
	private void createGearSpawnTimeHandler() 
	{
		registerUpdateHandler(new TimerHandler(20f, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				addGear();        
			}
		}));
	}
	
	private void createEmasSpawnTimeHandler() 
	{
		registerUpdateHandler(new TimerHandler(10f, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				addEmas();        
			}
		}));
	}
	
	private void createRacunSpawnTimeHandler() 
	{
		// Repeats every 3 s, and each tick drops one addRacun sprite.
		registerUpdateHandler(new TimerHandler(3f, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				addRacun();        
			}
		}));
	}
	
	private void createScoreTimeHandler() {
		// Ten ticks per second at +1 each, so survival alone earns about 10 points per second.
		registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback()
		{                     
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				addToScore(1);


			}
		}));
	}

	//---------------------------------------------
	// TRICK MANAGING
	//---------------------------------------------
	public void addBatu()
	{

		// A fresh Random per call. x is drawn from [texture width, camera width minus texture
		// width); for example, a width of 80 on a 720-wide camera gives 80 to 639. nextInt throws
		// if that range is not positive.
		Random rand = new Random();

		// Starting one texture height above the top keeps the sprite off screen until it falls in.
		int y = 0-(int)resourcesManager.batuTextureRegion.getHeight(); 
		int minX = (int)resourcesManager.batuTextureRegion.getWidth();

		int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.batuTextureRegion.getWidth())  ;

		int rangeX = maxX - minX;

		int x = (rand.nextInt(rangeX)) + minX; 

		Sprite target = new Sprite(x, y, resourcesManager.batuTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				// Overlap with the player is tested every frame. After a hit, the sprite is hidden
				// and its updates are ignored, so the same sprite is never counted twice.
				if (mSapi.collidesWith(this))  
				{ 
					this.setVisible(false);

					over = over+1;
					// over 1 hides nyawa3 and over 2 hides nyawa2. over 3 loads the game-over
					// scene, hides nyawa1 and resets the count to 0.
					if(over == 3)
					{
						M_Scene.getInstance().loadGameoverScene1(engine);
						nyawa1.setVisible(false);
						over=0;
					}
					else if(over==1){
						nyawa3.setVisible(false);
						
					}else if(over==2){
					nyawa2.setVisible(false);
						
					}
					this.setIgnoreUpdate(true);
					
					// The high score is compared and written after every obstacle hit, not only at
					// game over, through the default preferences file.
					if( getHighScore()<score){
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

		// nextInt(2) yields 0 or 1, so the fall takes 2 or 3 seconds. It runs from just above the
		// top to one sprite height below the camera height.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;

		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() +target.getHeight()));

		// Obstacles go into the list passed first to createRemoveTimeHandler.
		TargetsToBeAdded.add(target);
	}



    /**
     * Same spawn, fall and life handling as addBatu with another texture; on the third hit, nyawa1
     * is hidden before the game-over scene is loaded.
     */
    public void addHalangan(){
		
		Random rand = new Random();
		
		int y = 0-(int)resourcesManager.halanganTextureRegion.getHeight(); 
		int minX = (int)resourcesManager.halanganTextureRegion.getWidth();
		
		int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.halanganTextureRegion.getWidth())  ;
		
		int rangeX = maxX - minX;
		
		int x = (rand.nextInt(rangeX)) + minX; 
		
		Sprite target = new Sprite(x, y, resourcesManager.halanganTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if (mSapi.collidesWith(this))  
				{ 
					this.setVisible(false);
					over = over+1;
					if(over == 3)
					{
						nyawa1.setVisible(false);
						M_Scene.getInstance().loadGameoverScene1(engine);
						over=0;
					}
					else if(over==1){
						nyawa3.setVisible(false);
						
					}else if(over==2){
					nyawa2.setVisible(false);
						
					}
					this.setIgnoreUpdate(true);
					if( getHighScore()<score){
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
		
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() +target.getHeight()));
		
		TargetsToBeAdded.add(target);
	}


    /**
     * Reads the default preferences file, returning 0 when nothing has been saved yet.
     */
    public int getHighScore(){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    	return prefs.getInt("HighScore", 0);
    }

    public void saveScore(){
    	// Overwrites any stored value, so callers check that score is higher first; commit writes
    	// synchronously.
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    	SharedPreferences.Editor editor = prefs.edit();       
    	editor.putInt("HighScore", score);
    	editor.commit();
    }
    
    /**
     * Catching one of these calls addToBar(4), adding 117 to the bar, so four catches fill it.
     */
    public void addPetir()
	{
		Random rand = new Random();
		
		int y = 0-(int)resourcesManager.petirTextureRegion.getHeight(); 
		int minX = (int)resourcesManager.petirTextureRegion.getWidth();
		
		int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.petirTextureRegion.getWidth())  ;
		
		int rangeX = maxX - minX;
		
		int x = (rand.nextInt(rangeX)) + minX; 
		
		Sprite target = new Sprite(x, y, resourcesManager.petirTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if (mSapi.collidesWith(this))  
				{ 
					this.setVisible(false);
					addToBar(4);	
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		
		attachChild(target);
		int minDuration = 2;
		
		int maxDuration = 4;
		
		int rangeDuration = maxDuration - minDuration;
		
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() +target.getHeight()));
		
		// Pickups go into the second list given to createRemoveTimeHandler.
		TargetsToBeAddedK.add(target);
	}
    
    
    public void addGear()
	{
		Random rand = new Random();
		
		int y = 0-(int)resourcesManager.gearTextureRegion.getHeight(); 
		int minX = (int)resourcesManager.gearTextureRegion.getWidth();
		
		int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.gearTextureRegion.getWidth())  ;
		
		int rangeX = maxX - minX;
		
		int x = (rand.nextInt(rangeX)) + minX; 
		
		Sprite target = new Sprite(x, y, resourcesManager.gearTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if (mSapi.collidesWith(this))  
				{ 
					this.setVisible(false);
					// A catch undoes one obstacle hit, never going below 0. From 2 it drops to 1
					// and shows nyawa2 again; from 1 it drops to 0 and shows nyawa3.
					over = over-1;
					if(over<0){
						over=0;
					}
					
					if(over==0){
						nyawa3.setVisible(true);
					}
					if(over==1)
					{
						nyawa2.setVisible(true);
					}
				
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		
		attachChild(target);
		int minDuration = 1;
		
		int maxDuration = 2;
		
		int rangeDuration = maxDuration - minDuration;
		
		// nextInt(1) is always 0, so this pickup always falls in 1 second, faster than the
		// obstacles.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() +target.getHeight()));
		
		TargetsToBeAddedK.add(target);
	}
    

    public void addEmas()
	{
		Random rand = new Random();
		
		int y = 0-(int)resourcesManager.emasTextureRegion.getHeight(); 
		int minX = (int)resourcesManager.emasTextureRegion.getWidth();
		
		int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.emasTextureRegion.getWidth())  ;
		
		int rangeX = maxX - minX;
		
		int x = (rand.nextInt(rangeX)) + minX; 
		
		Sprite target = new Sprite(x, y, resourcesManager.emasTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if (mSapi.collidesWith(this))  
				{ 
					this.setVisible(false);			
					// Each catch is worth 500 points, as much as 50 seconds of survival scoring.
					addToScore(500);
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		
		attachChild(target);
		int minDuration = 2;
		
		int maxDuration = 4;
		
		int rangeDuration = maxDuration - minDuration;
		
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() +target.getHeight()));
		
		TargetsToBeAddedK.add(target);
	}
    
    public void addRacun()
	{
		Random rand = new Random();
		
		int y = 0-(int)resourcesManager.racunTextureRegion.getHeight(); 
		int minX = (int)resourcesManager.racunTextureRegion.getWidth();
		
		int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.racunTextureRegion.getWidth())  ;
		
		int rangeX = maxX - minX;
		
		int x = (rand.nextInt(rangeX)) + minX; 
		
		Sprite target = new Sprite(x, y, resourcesManager.racunTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if (mSapi.collidesWith(this))  
				{ 
					this.setVisible(false);			
					// Catching one subtracts 100, which can make the score negative.
					addToScore(-100);
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		
		attachChild(target);
		int minDuration = 1;
		
		int maxDuration = 3;
		
		int rangeDuration = maxDuration - minDuration;
		
		// nextInt(2) plus 1 gives a fall of 1 or 2 seconds.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() +target.getHeight()));
		
		TargetsToBeAddedK.add(target);
	}
  



}
