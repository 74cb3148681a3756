/*
 * Keeps each texture group in its own list. region creates a texture from a file, appends it to
 * the given list and returns a region over the whole image, so the load and unload methods only
 * have to loop over a list. An empty list means its group has not been built yet, which is why the
 * build block in loadMenuResources and loadGameResources runs only once. The splash texture sits
 * outside the lists and is created anew by every loadSplashScreen. Every texture creation reads
 * engine and activity, so it needs prepareManager to have run first.
 */
package com.mideren;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Singleton that keeps the engine, activity, camera and vbom for the scenes, and loads the art
 * under assets/gfx and the font they show. prepareManager must run before M_Scene is first touched.
 * Each group's textures are made on its first load; later loads and unloads reuse them, so the
 * regions the scenes hold stay valid.
 */
public class M_Resource
{
	/**
	 * Created when the class is loaded, so getInstance never returns null, though its four engine
	 * fields stay null until prepareManager sets them.
	 */
	private static final M_Resource INSTANCE = new M_Resource();

	/**
	 * Base copies engine, camera and vbom in its constructor, so they must be set before any scene
	 * is built.
	 */
	public Engine engine;
	public MainActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * Created on the first loadMenuResources as a 256 by 256 bold default-typeface font of size
	 * 40, and loaded again on every later call.
	 */
	public Font font;

	/**
	 * Null after unloadSplashScreen until loadSplashScreen runs again.
	 */
	public ITextureRegion splash_region;

	/**
	 * Assigned only inside the first-build block of loadMenuResources; unloading leaves them set.
	 */
	public ITextureRegion menu_background_region, play_region, highscore_region, about_region, contact_region;
	public ITextureRegion level1_bg, level2_bg, level3_bg;
	public ITextureRegion about_bg, about_bg1, highscore_bg, contact_bg;
	public ITextureRegion menu_region, next, back;

	/**
	 * Assigned only inside the first-build block of loadGameResources; unloadGameTextures leaves
	 * them set.
	 */
	public ITextureRegion backgroundTextureRegion, gameover;
	public ITextureRegion batuTextureRegion, halanganTextureRegion, petirTextureRegion, gearTextureRegion, emasTextureRegion, racunTextureRegion;
	public ITextureRegion nos_bg, nos_region, nyawa1_region, nyawa2_region, nyawa3_region;
	/**
	 * Two frames taken from player.png, the last texture added to gameTextures.
	 */
	public TiledTextureRegion regSapi;

	private AssetBitmapTexture splashTexture;
	/**
	 * Holds the menu textures in creation order; the load and unload loops cover exactly what is
	 * in this list.
	 */
	private final ArrayList<AssetBitmapTexture> menuTextures = new ArrayList<AssetBitmapTexture>();
	private final ArrayList<AssetBitmapTexture> gameTextures = new ArrayList<AssetBitmapTexture>();

	/**
	 * Only stores the four values on the one instance. A second call overwrites them, while scenes
	 * already built keep the values Base copied.
	 */
	public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static M_Resource getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Each call builds and loads a new texture from gfx/splash.png, then takes one region over all
	 * of it.
	 */
	public void loadSplashScreen()
	{
		splashTexture = texture("splash.png");
		splashTexture.load();
		splash_region = TextureRegionFactory.extractFromTexture(splashTexture);
	}

	/**
	 * Needs an earlier loadSplashScreen, because splashTexture starts out null.
	 */
	public void unloadSplashScreen()
	{
		splashTexture.unload();
		splash_region = null;
	}

	/**
	 * On the first call the list is empty, so fifteen regions are created through region, leaving
	 * 15 textures in menuTextures, and the font is made. A second call skips that block because
	 * the list is no longer empty, and it loads the same 15 textures and the font again.
	 */
	public void loadMenuResources()
	{
		if (menuTextures.isEmpty())
		{
			menu_background_region = region(menuTextures, "menu_background.png");
			play_region = region(menuTextures, "play.png");
			highscore_region = region(menuTextures, "highscore.png");
			about_region = region(menuTextures, "about.png");
			contact_region = region(menuTextures, "contact.png");
			level1_bg = region(menuTextures, "level1.png");
			level2_bg = region(menuTextures, "level2.png");
			level3_bg = region(menuTextures, "level3.png");
			about_bg = region(menuTextures, "about_bg.png");
			about_bg1 = region(menuTextures, "about_bg1.png");
			highscore_bg = region(menuTextures, "highscore_bg.png");
			contact_bg = region(menuTextures, "contact_bg.png");
			menu_region = region(menuTextures, "menu.png");
			next = region(menuTextures, "next.png");
			back = region(menuTextures, "back.png");
			font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40);
		}
		// Runs on every call, so a menu shown again after unloadMenuTextures gets its textures
		// back.
		loadMenuTextures();
		font.load();
	}

	public void loadMenuTextures()
	{
		for (AssetBitmapTexture texture : menuTextures)
		{
			texture.load();
		}
	}

	/**
	 * Leaves the font loaded and the list intact, so a later load brings back the same textures.
	 */
	public void unloadMenuTextures()
	{
		for (AssetBitmapTexture texture : menuTextures)
		{
			texture.unload();
		}
	}

	/**
	 * The first call creates thirteen single-image regions plus player.png, which leaves 14
	 * textures in gameTextures; later calls only load them.
	 */
	public void loadGameResources()
	{
		if (gameTextures.isEmpty())
		{
			backgroundTextureRegion = region(gameTextures, "background.png");
			gameover = region(gameTextures, "gameover.png");
			batuTextureRegion = region(gameTextures, "batu.png");
			halanganTextureRegion = region(gameTextures, "halangan.png");
			petirTextureRegion = region(gameTextures, "petir.png");
			gearTextureRegion = region(gameTextures, "gear.png");
			emasTextureRegion = region(gameTextures, "emas.png");
			racunTextureRegion = region(gameTextures, "racun.png");
			nos_bg = region(gameTextures, "nos_bg.png");
			nos_region = region(gameTextures, "nos.png");
			nyawa1_region = region(gameTextures, "nyawa1.png");
			nyawa2_region = region(gameTextures, "nyawa2.png");
			nyawa3_region = region(gameTextures, "nyawa3.png");
			// Built through texture rather than region because it needs a tiled region, yet it
			// still goes into gameTextures so that both loops load and unload it.
			AssetBitmapTexture player = texture("player.png");
			gameTextures.add(player);
			// Two frames side by side.
			regSapi = TextureRegionFactory.extractTiledFromTexture(player, 2, 1);
		}
		// Loads the whole group whether it was built just now or on an earlier call.
		for (AssetBitmapTexture texture : gameTextures)
		{
			texture.load();
		}
	}

	public void unloadGameTextures()
	{
		for (AssetBitmapTexture texture : gameTextures)
		{
			texture.unload();
		}
	}

	/**
	 * Records the texture in the group before returning its region; the texture is not loaded
	 * here.
	 */
	private ITextureRegion region(ArrayList<AssetBitmapTexture> group, String file)
	{
		AssetBitmapTexture texture = texture(file);
		group.add(texture);
		return TextureRegionFactory.extractFromTexture(texture);
	}

	/**
	 * Paths are relative to the assets folder and always sit under gfx/. The checked IOException
	 * for a missing or unreadable file becomes an IllegalStateException, so the callers need no
	 * throws clause.
	 */
	private AssetBitmapTexture texture(String file)
	{
		try
		{
			return new AssetBitmapTexture(engine.getTextureManager(), activity.getAssets(), "gfx/" + file);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read gfx/" + file, e);
		}
	}
}
