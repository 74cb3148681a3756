package com.mideren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;

/**
 * Plays the game as a user does: MainActivity started under Robolectric, time passed on the main
 * looper, taps and drags on the activity's view in camera units, and the back key.
 */
final class Play
{
	private static final double STEP = 0.032;

	static MainActivity activity;
	static M_Resource art = M_Resource.getInstance();
	/** The score shown before the last step of steer. */
	static int scoreBeforeStep;

	/** Starts the game and waits out the splash. */
	static void start()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(2.5);
	}

	/** Starts the game and opens level n. */
	static Base level(int n)
	{
		start();
		return open(n);
	}

	/** From the main menu taps Play and then Level n, and waits for the level to load. */
	static Base open(int n)
	{
		tapItem(0);
		tapItem(n - 1);
		idle(0.2);
		return scene();
	}

	static Base scene()
	{
		return (Base) art.engine.getScene();
	}

	static M_Scene.SceneType shown()
	{
		return scene().getSceneType();
	}

	static void idle(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	static void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.2);
	}

	/** Taps the centre of the shown menu's item at index, in the order the scene added them. */
	static void tapItem(int index)
	{
		Scene menu = scene().getChildScene();
		Entity item = menu.getChildByIndex(index);
		tap(menu.getX() + item.getX() + item.getWidth() / 2, menu.getY() + item.getY() + item.getHeight() / 2);
	}

	static void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A touch at a point in camera units, dispatched on the view in its pixels. */
	static void touch(int action, float x, float y)
	{
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Camera camera = art.camera;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / camera.getWidth(), y * view.getHeight() / camera.getHeight(), 0);
		assertTrue(view.dispatchTouchEvent(event));
		event.recycle();
	}

	/** Drags the player sideways so that its left edge is at x. */
	static void drag(float x)
	{
		Sprite player = player();
		float y = player.getY() + player.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, player.getX() + player.getWidth() / 2, y);
		touch(MotionEvent.ACTION_MOVE, x + player.getWidth() / 2, y);
		touch(MotionEvent.ACTION_UP, x + player.getWidth() / 2, y);
	}

	static Sprite player()
	{
		for (int i = 0; ; i++)
		{
			if (scene().getChildByIndex(i) instanceof AnimatedSprite)
			{
				return (Sprite) scene().getChildByIndex(i);
			}
		}
	}

	/** The shown scene's sprites of region. */
	static List<Sprite> all(ITextureRegion region)
	{
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (int i = 0; i < scene().getChildCount(); i++)
		{
			Entity child = scene().getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region)
			{
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	/** The shown scene's visible sprites of region that are not yet below the player's bottom. */
	static List<Sprite> falling(ITextureRegion region)
	{
		List<Sprite> sprites = all(region);
		sprites.removeIf(sprite -> !sprite.isVisible() || sprite.getY() >= 1230);
		return sprites;
	}

	/** True once an item of region was caught, which hides it. */
	static boolean caught(ITextureRegion region)
	{
		return all(region).stream().anyMatch(sprite -> !sprite.isVisible());
	}

	/**
	 * Plays the shown level until done or seconds have passed: each step the player is dragged under
	 * the lowest falling item of wanted, as near as it can get without being under an avoided item
	 * that is about to reach it. Returns done's last answer.
	 */
	static boolean steer(double seconds, BooleanSupplier done, ITextureRegion wanted, ITextureRegion... avoided)
	{
		Scene game = scene();
		for (double time = 0; time < seconds && !done.getAsBoolean(); time += STEP)
		{
			if (scene() == game)
			{
				scoreBeforeStep = score();
				Sprite player = player();
				float goal = player.getX();
				float lowest = -Float.MAX_VALUE;
				for (Sprite item : falling(wanted))
				{
					if (item.getY() > lowest)
					{
						lowest = item.getY();
						goal = item.getX() + (item.getWidth() - player.getWidth()) / 2;
					}
				}
				float best = Float.NaN;
				for (float x = 0; x <= 720 - player.getWidth(); x += 4)
				{
					if (clear(x, player, avoided) && (Float.isNaN(best) || Math.abs(x - goal) < Math.abs(best - goal)))
					{
						best = x;
					}
				}
				if (!Float.isNaN(best) && best != player.getX())
				{
					drag(best);
				}
			}
			idle(STEP);
		}
		return done.getAsBoolean();
	}

	private static boolean clear(float x, Sprite player, ITextureRegion... avoided)
	{
		for (ITextureRegion region : avoided)
		{
			for (Sprite item : falling(region))
			{
				boolean near = item.getY() + item.getHeight() > player.getY() - 250;
				if (near && x < item.getX() + item.getWidth() && item.getX() < x + player.getWidth())
				{
					return false;
				}
			}
		}
		return true;
	}

	/** The first text the scene shows. */
	static String text(Scene scene)
	{
		for (int i = 0; ; i++)
		{
			if (scene.getChildByIndex(i) instanceof Text)
			{
				return ((Text) scene.getChildByIndex(i)).getText().toString();
			}
		}
	}

	static int score()
	{
		String text = ((Text) field(scene(), "scoreText")).getText().toString();
		return Integer.parseInt(text.substring(text.indexOf(' ') + 1));
	}

	/** A field of the game's own code, read by its name. */
	static Object field(Object owner, String name)
	{
		try
		{
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
