/*
 * Runs one round of a falling-object game. createScene builds a scrolling background and a HUD
 * with score text, a boost bar, a boost button and three life sprites, then sets up a physics
 * world and the level. loadLevel places an animated sprite, mSapi, that follows touches sideways
 * near the bottom, and registers repeating timers that add to the score and spawn sprites from
 * addBatu, addPetir, addGear, addEmas and addRacun just above the top edge. Each spawned sprite
 * moves down with a MoveYModifier and checks in its own update whether it overlaps mSapi, then
 * changes the lives (over), the bar or the score. A full bar shows the nos button; touching it
 * speeds up the background while isNos counts nosDuration down to zero, when the normal speed
 * comes back.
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

public class SceneGame2 extends Base 
{
	//entity tags
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CAR = "car";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_KUBIS = "kubis";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BACKGROUND = "background";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "baby";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE = "levelComplete";	
	
	SharedPreferences mySharedPreferences;
	public final String myShared = "myShared"; 
	
	MainActivity activity;
	public static final int mode = Context.MODE_PRIVATE;
	private ITextureRegion mBabyTextureRegion;
	private ITextureRegion mCarextureRegion;
	private ITextureRegion mpetirTextureRegion, mRing3;
	private Text barText, scoreText;
	private Sprite mBaby, backgroundSprite;
	private Sprite mKubis, mKubis2;
	private PhysicsWorld physicsWorld;
	/**
	 * targetLL and targetLLK are created in loadLevel; TargetsToBeAdded receives every addBatu
	 * sprite, TargetsToBeAddedK every other spawned sprite, and both are handed to
	 * createRemoveTimeHandler.
	 */
	private Stack mStack1, mStack2, mStack3;
	private LinkedList targetLL, targetLLK;
	private LinkedList TargetsToBeAdded, TargetsToBeAddedK;
	private Rectangle boost, bgboost;
	private ITextureRegion mBackgroundTextureRegion;					
	private HUD gameHUD;
	public Music music;
	ObjectAutoVPB apb;
	private AnimatedSprite mSapi;
	ObjectVPB.VerticalParallaxEntity bgp;
	private Sprite nos,nosbg;      
    private Sprite nyawa1,nyawa2,nyawa3;

	/**
	 * over counts addBatu hits from 0 to 3 and picks which life sprite to hide; bar is the boost
	 * rectangle height in pixels, capped at 450; nosDuration is the number of whole seconds of
	 * boost left, reset to 5 after each boost.
	 */
	private int score = 0, bar =0, over = 0, nosDuration = 5; 
	/**
	 * Set to true by the nos touch and back to false by NosStopTimeHandler when nosDuration
	 * reaches 0; the 1-second timer only decrements nosDuration while this is true.
	 */
	private Boolean isNos = false;
	private Context appContext;
	private TimerHandler nosTimeHandler;
	 
	
	/**
	 * Keeps the context so that getHighScore and saveScore can open the default shared preferences.
	 */
	public SceneGame2(Context context)
	{
		this.appContext = context;
	}
	
	/**
	 * Writes the current score as HighScore into the private file named by myShared, which is a
	 * different store from the default preferences that getHighScore and saveScore use; commit
	 * writes synchronously.
	 */
	private void savePreferences()
	{
        mySharedPreferences = appContext.getSharedPreferences(myShared, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("HighScore", score);
        editor.commit();
	}		
	
	

	/**
	 * Wraps the background sprite in an auto-scrolling vertical parallax background. Its entity
	 * starts with factor 10; the nos touch raises it to 100 and unreg sets it back to 10, and that
	 * change is how the boost speeds up the scroll.
	 */
	private void createBackground()
	{
		backgroundSprite = new Sprite(0, 0, resourcesManager.backgroundTextureRegion, vbom);
		
		apb = new ObjectAutoVPB(0.0f, 0.0f, 0.0f, 30.0f);
		
		apb.setParallaxValue(-1);
		
		bgp = new ObjectVPB.VerticalParallaxEntity(10.0f, backgroundSprite, 1);		
		
		apb.attachVerticalParallaxEntity(bgp);
		
		setBackground(apb);
	}
	
	
	@Override
	public void createScene()
	{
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
		camera.setHUD(null);
	}
	
	private void createHUD()
	{
		// The placeholder text reserves room for 19 characters, enough for "Score: " plus a
		// 12-digit number, and it is replaced with a score of 0 straight away.
		scoreText = new Text(450, 1, resourcesManager.font, "Score: 000000000000", new TextOptions(HorizontalAlign.RIGHT), vbom);
		scoreText.setText("Score: " + 0);
		gameHUD.attachChild(scoreText);
		camera.setHUD(gameHUD);
		
		// bgboost is the 50x460 frame; boost sits 5 pixels inside it, and its height follows bar
		// from 0 up to 450.
		bgboost = new Rectangle(650, 100, 50, 460, vbom);
		bgboost.setColor(1.1f, 1.1f, 1.0f);
		gameHUD.attachChild(bgboost);
		camera.setHUD(gameHUD);
		
		
		boost = new Rectangle(655, 105, 40, 450, vbom);
		boost.setColor(255.1f, 255.0f, 0.1f);
		bar = 0;
		boost.setHeight(bar);
		gameHUD.attachChild(boost);
		camera.setHUD(gameHUD);
		
		nosbg = new Sprite(500,55, resourcesManager.nos_bg, vbom);
		nosbg.setScale(0.5f);
		gameHUD.attachChild(nosbg);
		camera.setHUD(gameHUD);
	    
		// Registers the half-second check and the 1-second countdown before the nos button exists;
		// the countdown does nothing until a touch sets isNos.
		NosStopTimeHandler();
		NosTimeHandler();
		nosTimeHandler.setTimerCallbackTriggered(false);
		
		// A touch starts the boost: it hides the button, speeds the background to factor 100,
		// empties the bar, removes the touch area so that repeated touches do nothing, and sets
		// isNos so the countdown runs.
		nos = new Sprite(500,55,resourcesManager.nos_region,vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {   
				
				// A hidden sprite still gets touches, so the button only works while the bar is full.
				if (!isVisible())
				{
					return false;
				}
				setVisible(false);
				Log.d("touch", String.valueOf(nosDuration));
				bgp.setParallaxFactor(100.0f);
				
				bar = 0;
				boost.setHeight(bar);
				
				removeTouch();
				
				isNos = true;
				
			    	return true;
					}
				};
		// Starts hidden and is attached to the scene, not the HUD; addToBar shows it and registers
		// its touch area again once bar reaches 450.
		nos.setVisible(false);
		nos.setScale(0.5f);
		this.registerTouchArea(nos);
		this.attachChild(nos);
		
		// Lives are hidden from right to left: the first hit hides nyawa3, the second nyawa2 and
		// the third nyawa1; addGear sprites show nyawa3 or nyawa2 again.
		nyawa1 = new Sprite(100,55, resourcesManager.nyawa1_region,vbom);
		gameHUD.attachChild(nyawa1);
		camera.setHUD(gameHUD);
		
		nyawa2 = new Sprite(200,55, resourcesManager.nyawa2_region,vbom);
		gameHUD.attachChild(nyawa2);
		camera.setHUD(gameHUD);
		
		nyawa3 = new Sprite(300,55, resourcesManager.nyawa3_region,vbom);
		gameHUD.attachChild(nyawa3);
		camera.setHUD(gameHUD);
		
	}
	
	private void NosTimeHandler()
	{
		Log.d("nostimehandler", "nostimehandler");
		// Repeats every second; while isNos is true, nosDuration goes 5, 4, 3, 2, 1, 0, so one
		// boost lasts about five seconds.
		nosTimeHandler = new TimerHandler(1.0f, true, new ITimerCallback()
		{	
			public void onTimePassed(TimerHandler pTimerHandler) 
			{	
				if(isNos)
				nosDuration = nosDuration - 1;
			}
		});
		
		registerUpdateHandler(nosTimeHandler);
	}
	
	private void NosStopTimeHandler()
	{
		// Polls twice a second, so it sees nosDuration at 0 before the next 1-second tick;
		// clearing isNos stops the countdown there, and resetting the value to 5 gives the next
		// boost its full length.
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{	
			public void onTimePassed(TimerHandler pTimerHandler) 
			{	
				Log.d("touch", String.valueOf(nosDuration));
				if(nosDuration == 0)
				{
					isNos = false;
					unreg();
					
					nosDuration = 5;
				}
				
			}
		}));
	}	
	
	/**
	 * Ends the visible boost by putting the parallax factor back to 10, the value createBackground
	 * started with.
	 */
	public void unreg()
	{
		nosTimeHandler.setTimerCallbackTriggered(false);
		bgp.setParallaxFactor(10.0f);
	}
	
	public void removeTouch()
	{
		unregisterTouchArea(nos);
	}
	
	/**
	 * Negative values are accepted (addRacun passes -100), so score can drop below zero; the text
	 * is rebuilt on each call.
	 */
	private void addToScore(int i)
	{
		score += i;
		scoreText.setText("Score: " + score);
	}
	
	/**
	 * Each pickup adds 113 plus i. With i = 4 from addPetir that is 117, so bar goes 0, 117, 234,
	 * 351; the fourth pickup would reach 468, which is not below 450, so bar is clamped to 450 and
	 * the nos button appears. While the bar is full, each further pickup registers the touch area
	 * again.
	 */
	private void addToBar(int i)
	{
		if((bar+113+i) < 450)
		{	
			bar =bar + 113 +i;
		}
		else
		{
			bar = 450;
			nos.setVisible(true);
			registerTouchArea(nos);
		}
		
		boost.setHeight(bar);
		
		
	}
	
	private void createPhysics()
	{
		// Steps 60 times a second with a downward gravity of 17 and sleeping turned off; the
		// falling sprites are moved by MoveYModifier, not by this world.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false); 
		registerUpdateHandler(physicsWorld);
	}
	
	private void loadLevel()
	{
		// Starts at (252, 1040). A touch centres its x under the finger and puts its bottom edge
		// at y = 1230, so dragging only moves it sideways.
		mSapi = new AnimatedSprite(252, 1040, resourcesManager.regSapi, vbom) {
			
	        @Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	             setPosition(pSceneTouchEvent.getX() - this.getWidth()/2,1230 - this.getHeight());
	            return true;
	           }
	     };
	     
	     this.attachChild(mSapi);
	     this.registerTouchArea(mSapi);
	     mSapi.animate(100);
					
		// Lets a touch that started on mSapi keep reaching it after the finger moves off it, so a
		// fast drag does not lose the sprite.
		setTouchAreaBindingOnActionDownEnabled(true); 
		
	
		targetLL = new LinkedList();
		TargetsToBeAdded = new LinkedList();
		
		targetLLK = new LinkedList();
		TargetsToBeAddedK = new LinkedList();
		
		// The score gains 1 every 0.1 s, about 10 points a second. Spawns happen every 0.5 s for
		// addBatu, every 3 s for addPetir and addRacun, every 10 s for addEmas and every 20 s for
		// addGear.
		createScoreTimeHandler();
		createSpriteSpawnTimeHandler();
		createPetirSpawnTimeHandler();
		createGearSpawnTimeHandler();
		createEmasSpawnTimeHandler();
		createRacunSpawnTimeHandler();
		createRemoveTimeHandler(TargetsToBeAdded, TargetsToBeAddedK);
		
	}
	
	private void createSpriteSpawnTimeHandler()
	{
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{				
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				addBatu();
			}
		}));
		
	}
	
	private void createPetirSpawnTimeHandler()
	{
		registerUpdateHandler(new TimerHandler(3f, true, new ITimerCallback()
		{				
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				addPetir();
			}
		}));
	}
	
	private void createGearSpawnTimeHandler()
	{
		registerUpdateHandler(new TimerHandler(20f, true, new ITimerCallback()
		{				
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				addGear();
			}
		}));
	}
	
	private void createEmasSpawnTimeHandler()
	{
		registerUpdateHandler(new TimerHandler(10f, true, new ITimerCallback()
		{				
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				addEmas();
			}
		}));
	}
	
	private void createRacunSpawnTimeHandler()
	{
		registerUpdateHandler(new TimerHandler(3f, true, new ITimerCallback()
		{				
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				addRacun();
			}
		}));
	}
	
	
	private void createScoreTimeHandler()
	{
		registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback()
		{				
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				addToScore(1);
			}
		}));
		
	}
	
	
	public void addBatu()
	{
		final Random rand = new Random();
		// The sprite starts just above the top edge. x is drawn from [width, cameraWidth - width):
		// for example, a texture 100 wide on a camera 720 wide gives x from 100 to 619. nextInt
		// throws if rangeX is not positive, which happens when the texture is at least half the
		// camera width.
		final int y = 0 - (int) resourcesManager.batuTextureRegion.getHeight();
		final int minX = (int) resourcesManager.batuTextureRegion.getWidth();
		final int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.batuTextureRegion.getWidth());
		final int rangeX = maxX - minX;
		final int x = rand.nextInt(rangeX) + minX;
		
		final Sprite target = new Sprite(x, y, resourcesManager.batuTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				
				// On overlap the sprite hides and stops updating, so each sprite counts only once.
				// over then picks which life to hide; at 3 the game-over scene is loaded and over
				// goes back to 0. The high score is checked on every hit.
				if(mSapi.collidesWith(this))
				{
					
					setVisible(false);
					
					over++;
					
					if(over == 3)
					{
						M_Scene.getInstance().loadGameoverScene2(engine);
						nyawa1.setVisible(false);
						over = 0;
					}
					
					else if(over == 1)
					{
						nyawa3.setVisible(false);
					}
					
					else if(over == 2)
					{
						nyawa2.setVisible(false);
					}
					
					this.setIgnoreUpdate(true);
					
					
					// A new best is written only when score beats the value stored in the default
					// preferences.
					if (getHighScore() < score)
						saveScore();
					
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
			attachChild(target);		
			final int minDuration = 1;
			final int maxDuration = 2;
			final int rangeDuration = maxDuration - minDuration;
			// rangeDuration is 1, so nextInt(1) always returns 0 and every addBatu sprite takes
			// exactly 1 second to fall.
			final int actualDuration = rand.nextInt(rangeDuration) + minDuration;
			// The end y is the camera height plus the sprite height, so the sprite leaves the view
			// completely before the move ends.
			target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			
			TargetsToBeAdded.add(target);
	}
	
	public int getHighScore()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext); 
		// When no HighScore is stored, 0 is returned.
		return prefs.getInt("HighScore", 0);
	}
	
	/**
	 * Overwrites HighScore in the default preferences; the only caller here checks getHighScore
	 * first, so the stored value only goes up.
	 */
	public void saveScore()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext); 
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("HighScore", score);
		editor.commit();
	}
	
	public void addPetir()
	{
		final Random rand = new Random();
		final int y = 0 - (int) resourcesManager.petirTextureRegion.getHeight();
		final int minX = (int) resourcesManager.petirTextureRegion.getWidth();
		final int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.petirTextureRegion.getWidth());
		final int rangeX = maxX - minX;
		final int x = rand.nextInt(rangeX) + minX;
		
		final Sprite target = new Sprite(x, y, resourcesManager.petirTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				
				if(mSapi.collidesWith(this))
				{
					
					setVisible(false);
					// Adds 117 to the bar, so four of these sprites fill it.
					addToBar(4);
					this.setIgnoreUpdate(true);
					
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		attachChild(target);		
		final int minDuration = 2;
		final int maxDuration = 4;
		final int rangeDuration = maxDuration - minDuration;
		// rangeDuration 2 gives 2 or 3 seconds, so these sprites fall more slowly than addBatu
		// sprites.
		final int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			
		TargetsToBeAddedK.add(target);
	}
	
	public void addGear()
	{
		final Random rand = new Random();
		final int y = 0 - (int) resourcesManager.gearTextureRegion.getHeight();
		final int minX = (int) resourcesManager.gearTextureRegion.getWidth();
		final int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.gearTextureRegion.getWidth());
		final int rangeX = maxX - minX;
		final int x = rand.nextInt(rangeX) + minX;
		
		final Sprite target = new Sprite(x, y, resourcesManager.gearTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				
				// Gives back one life: over drops by one, with 0 as the floor; at 0 nyawa3 is
				// shown and at 1 nyawa2 is shown. For example, after two hits over is 2, and one
				// pickup makes it 1 and shows nyawa2 again.
				if(mSapi.collidesWith(this))
				{
					
					setVisible(false);
					over--;
					if(over < 0)
						over = 0;
					
					if(over == 0)
						nyawa3.setVisible(true);
					if(over == 1)
						nyawa2.setVisible(true);
					this.setIgnoreUpdate(true);
					
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		attachChild(target);		
		final int minDuration = 1;
		final int maxDuration = 2;
		final int rangeDuration = maxDuration - minDuration;
		// rangeDuration is 1, so these sprites always fall in 1 second.
		final int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			
		TargetsToBeAddedK.add(target);
	}
	
	public void addEmas()
	{
		final Random rand = new Random();
		final int y = 0 - (int) resourcesManager.emasTextureRegion.getHeight();
		final int minX = (int) resourcesManager.emasTextureRegion.getWidth();
		final int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.emasTextureRegion.getWidth());
		final int rangeX = maxX - minX;
		final int x = rand.nextInt(rangeX) + minX;
		
		final Sprite target = new Sprite(x, y, resourcesManager.emasTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				
				if(mSapi.collidesWith(this))
				{
					
					setVisible(false);
					// 500 points is as much as 50 seconds of the score timer.
					addToScore(500);
					this.setIgnoreUpdate(true);
					
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		attachChild(target);		
		final int minDuration = 2;
		final int maxDuration = 4;
		final int rangeDuration = maxDuration - minDuration;
		// Falls in 2 or 3 seconds.
		final int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			
		TargetsToBeAddedK.add(target);
	}
	
	public void addRacun()
	{
		final Random rand = new Random();
		final int y = 0 - (int) resourcesManager.racunTextureRegion.getHeight();
		final int minX = (int) resourcesManager.racunTextureRegion.getWidth();
		final int maxX = (int) (resourcesManager.camera.getWidth() - resourcesManager.racunTextureRegion.getWidth());
		final int rangeX = maxX - minX;
		final int x = rand.nextInt(rangeX) + minX;
		
		final Sprite target = new Sprite(x, y, resourcesManager.racunTextureRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				
				if(mSapi.collidesWith(this))
				{
					
					setVisible(false);
					// Takes away 100 points, which is ten seconds of timer score.
					addToScore(-100);
					this.setIgnoreUpdate(true);
					
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		attachChild(target);		
		final int minDuration = 1;
		final int maxDuration = 3;
		final int rangeDuration = maxDuration - minDuration;
		// rangeDuration 2 gives a fall of 1 or 2 seconds.
		final int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		target.registerEntityModifier(new MoveYModifier(actualDuration, target.getY(), resourcesManager.camera.getHeight() + target.getHeight()));
			
		TargetsToBeAddedK.add(target);
	}
}
