/*
 * Singleton that holds one field per game screen and picks which of them the engine shows, loading
 * or unloading the matching M_Resource textures around each switch. Every switch ends in
 * setScene(Base), which keeps the engine, currentScene and currentSceneType in step. Moves between
 * large texture sets show loadingScene at once and finish inside a 0.1 s engine TimerHandler that
 * unregisters itself on first fire. Call order matters: createSplashScene, then createMenuScene,
 * which stores the context and builds menuScene and loadingScene, before any load method that
 * shows those scenes or passes appContext on.
 */
package com.mideren;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class M_Scene {
	private static final M_Scene INSTANCE = new M_Scene();

	private Context appContext;
	/**
	 * Read once when INSTANCE is constructed during class initialization, so M_Resource's engine
	 * must already be assigned before M_Scene is first used.
	 */
	private Engine engine = M_Resource.getInstance().engine;
	
	private Base splashScene;
	private Base menuScene;
	private Base gameScene;
	private Base gameScene1;
	private Base gameScene2;
	private Base loadingScene;
	private Base gameoverScene;
	private Base gameoverScene1;
	private Base gameoverScene2;
    private Base aboutScene;
    private Base aboutScene1;
    private Base levelScene;
    private Base highscoreScene;
    private Base contactScene;
	
	/**
	 * Starts as SCENE_SPLASH because createSplashScene sets currentScene directly; setScene(Base)
	 * is the only place this field is written.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private Base currentScene;
	
	public enum SceneType
	{
	    SCENE_SPLASH,
		SCENE_LEVEL,
	    SCENE_MENU,
	    SCENE_GAME,
	    SCENE_GAME1,
	    SCENE_GAME2,
	    SCENE_LOADING,
	    SCENE_GAMEOVER,
	    SCENE_GAMEOVER1,
	    SCENE_GAMEOVER2,
	    SCENE_ABOUT,
	    SCENE_ABOUT1,
	    SCENE_HIGHSCORE,
	    SCENE_CONTACT,	    
	}
	public ScoreActivity temp;
	public void saveSCORE() {
		temp.SCORE = 12;
}

public int loadSCORE() {
		return temp.SCORE;
}
	/**
	 * Sets all three together so getCurrentScene and getCurrentSceneType match what the engine was
	 * last given; the type comes from the scene itself, so a null scene fails at getSceneType.
	 */
	public void setScene(Base scene)
	{
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public void setScene(SceneType sceneType)
	{
		// The stored scene for the constant must already be built by its create or load method,
		// since a null field fails inside setScene(Base). A constant added to SceneType without a
		// case here falls to default and changes nothing.
		switch (sceneType)
		{
			case SCENE_MENU:
				setScene(menuScene);
				break;
			case SCENE_GAME:
				setScene(gameScene);
				break;
			case SCENE_GAME1:
				setScene(gameScene1);
				break;
				
			case SCENE_GAME2:
				setScene(gameScene2);
				break;
			case SCENE_SPLASH:
				setScene(splashScene);
				break;	
			case SCENE_LEVEL:
				setScene(levelScene);
				break;	
			case SCENE_LOADING:
				setScene(loadingScene);
				break;	
			case SCENE_GAMEOVER:
				setScene(gameoverScene);
				break;	
			case SCENE_GAMEOVER1:
				setScene(gameoverScene1);
				break;
			case SCENE_GAMEOVER2:
				setScene(gameoverScene2);
				break;
			case SCENE_ABOUT:
				setScene(aboutScene);
				break;	
			case SCENE_ABOUT1:
				setScene(aboutScene1);
				break;	
			case SCENE_HIGHSCORE:
				setScene(highscoreScene);
				break;	
			case SCENE_CONTACT:
				setScene(contactScene);
				break;	
			default:
				break;	
			
		}
	}
	
	public void createMenuScene(Context context)
	{
		// Kept for SceneGame, SceneGame1, SceneGame2 and SceneHighScore, which receive it when the
		// load methods build them.
		appContext = context;
		M_Resource.getInstance().loadMenuResources();
		menuScene = new SceneMainMenu();
		// Built now so the loadGameScene methods can show it straight away.
		loadingScene = new SceneLoading();
		
		M_Scene.getInstance().setScene(menuScene);
		// Runs after the menu is set, so the engine no longer shows the splash when its resources
		// are unloaded.
		disposeSplashScene();
	}
	
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		M_Resource.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The engine receives the splash through the callback rather than setScene, so only
		// currentScene is recorded here.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene()
	{
		M_Resource.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}	

	public void createGameoverScene()
	{
		M_Resource.getInstance().loadGameResources();
		gameoverScene = new SceneGameOver();
		
		M_Scene.getInstance().setScene(gameoverScene);
	}
	/**
	 * Menu textures are freed and the loading scene shown now. Game resources are loaded and the
	 * scene is built inside a 0.1 s engine timer. The handler unregisters itself first so it fires
	 * only once.
	 */
	public void loadGameScene(final Engine mEngine)
	{ 
		M_Resource.getInstance().unloadMenuTextures();
		setScene(loadingScene);
	
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadGameResources();
				gameScene = new SceneGame(appContext);
				setScene(gameScene);
			}
		}));
	}

	public void loadGameScene1(final Engine mEngine)
	{ 
		// Same sequence as loadGameScene, building SceneGame1 instead; appContext must have been
		// set by createMenuScene.
		M_Resource.getInstance().unloadMenuTextures();
		setScene(loadingScene);
		
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadGameResources();
				gameScene1 = new SceneGame1(appContext);
				setScene(gameScene1);
			}
		}));
	}
	
	public void loadGameScene2(final Engine mEngine)
	{ 
		// Same sequence for SceneGame2; loadingScene is null until createMenuScene has run.
		M_Resource.getInstance().unloadMenuTextures();
		setScene(loadingScene);
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadGameResources();
				gameScene2 = new SceneGame2(appContext);
				setScene(gameScene2);
			}
		}));
	}
	
	public void loadGameoverScene(final Engine mEngine)
	{
		// Net effect on screen: a new SceneMainMenu stored as gameoverScene, then menuScene once
		// its textures reload, and 0.1 s later a SceneGameOver built on game resources. gameScene
		// must be non-null, so loadGameScene has to have run.
		M_Resource.getInstance().loadMenuResources();
		gameoverScene = new SceneMainMenu();
		gameScene.disposeScene();
		M_Scene.getInstance().setScene(gameoverScene);
		gameScene.disposeScene();
		M_Resource.getInstance().loadMenuTextures();
		M_Scene.getInstance().setScene(menuScene);
		
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadGameResources();
				gameoverScene = new SceneGameOver();
				setScene(gameoverScene);
			}
		}));
	}
	
	public void loadGameoverScene1(final Engine mEngine)
	{
		// Mirror of loadGameoverScene for level 1: uses gameScene1 and ends on SceneGameOver1.
		M_Resource.getInstance().loadMenuResources();
		gameoverScene1 = new SceneMainMenu();
		gameScene1.disposeScene();
		M_Scene.getInstance().setScene(gameoverScene1);
		gameScene1.disposeScene();
		M_Resource.getInstance().loadMenuTextures();
		M_Scene.getInstance().setScene(menuScene);
		
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadGameResources();
				gameoverScene1 = new SceneGameOver1();
				setScene(gameoverScene1);
			}
		}));
	}
	public void loadGameoverScene2(final Engine mEngine)
	{
		// Mirror for level 2: uses gameScene2 and ends on SceneGameOver2.
		M_Resource.getInstance().loadMenuResources();
		gameoverScene2 = new SceneMainMenu();
		gameScene2.disposeScene();
		M_Scene.getInstance().setScene(gameoverScene2);
		gameScene2.disposeScene();
		M_Resource.getInstance().loadMenuTextures();
		M_Scene.getInstance().setScene(menuScene);
		
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadGameResources();
				gameoverScene2 = new SceneGameOver2();
				setScene(gameoverScene2);
			}
		}));
	}
	public void loadAboutScene(final Engine mEngine)
	{
		M_Resource.getInstance().loadMenuResources();

		// A new SceneAbout is built on each call and shown at once; this path has no loading scene
		// or timer.
		aboutScene = new SceneAbout();
		M_Scene.getInstance().setScene(aboutScene);
		
	}
	public void loadAboutScene1(final Engine mEngine)
	{
		M_Resource.getInstance().loadMenuResources();
		
		// Flipping between the two About pages builds a new instance each time, since SceneAbout's
		// Next button and SceneAbout1's Back button call these two methods.
		aboutScene1 = new SceneAbout1();
		M_Scene.getInstance().setScene(aboutScene1);
		
	}
	public void loadLevel(final Engine mEngine)
	{
		M_Resource.getInstance().loadMenuResources();
		
		levelScene = new SceneLevel();
		M_Scene.getInstance().setScene(levelScene);
		
	}
	public void loadHighscoreScene(final Engine mEngine)
	{
		M_Resource.getInstance().loadMenuResources();
		
		// Needs appContext from createMenuScene, which SceneHighScore takes in its constructor.
		highscoreScene = new SceneHighScore(appContext);
		M_Scene.getInstance().setScene(highscoreScene);
		
	}
	public void loadContactScene(final Engine mEngine)
	{
		M_Resource.getInstance().loadMenuResources();

		contactScene = new SceneContact();
		M_Scene.getInstance().setScene(contactScene);
		
	}
		public void loadMenu(final Engine mEngine)
	{
		// Unlike loadMenuScene, this replaces menuScene with a new SceneMainMenu and shows it at
		// once, without disposing the current scene or reloading menu textures.
		M_Resource.getInstance().unloadGameTextures();
		
		menuScene = new SceneMainMenu();
		M_Scene.getInstance().setScene(menuScene);
		
	}
	/**
	 * Disposes the scene being left, so a level's HUD goes with it; the back keys of the levels,
	 * About, Contact and High score route through here.
	 */
	public void loadMenuScene(final Engine mEngine)
	{	
		// currentScene is whatever setScene last recorded, so the page being left is disposed
		// before the timer starts; menuScene itself is reused, not rebuilt.
		currentScene.disposeScene();
		M_Resource.getInstance().unloadGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadMenuTextures();
				setScene(menuScene);
			}
		}));
	}
	
	/**
	 * Like loadMenuScene but leaves the current scene undisposed. menuScene must already exist,
	 * because only its textures are reloaded.
	 */
	public void loadMenuScene2(final Engine mEngine)
	{	
		M_Resource.getInstance().unloadGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				M_Resource.getInstance().loadMenuTextures();
				setScene(menuScene);
			}
		}));
	}
	
	public static M_Scene getInstance()
	{
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}
	
	public Base getCurrentScene()
	{
		return currentScene;
	}
	
}
