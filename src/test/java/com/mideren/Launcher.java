package com.mideren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: Robolectric plays the Android host. It starts MainActivity, lets a few
 * seconds of game time pass on the main looper and prints each scene the engine shows.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	private static final long SECONDS = 4;

	public static void main(String[] args)
	{
		Result result = new JUnitCore().run(Launcher.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		Scene shown = null;
		for (long millis = 0; millis <= SECONDS * 1000; millis += 100)
		{
			Scene scene = M_Resource.getInstance().engine.getScene();
			if (scene != shown)
			{
				shown = scene;
				System.out.printf("%.1f s: %s (%s)%n", millis / 1000.0, ((Base) scene).getSceneType(), scene.getClass().getSimpleName());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
