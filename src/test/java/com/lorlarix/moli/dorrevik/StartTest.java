/*
 * Follows the start of the app: the splash screen hands over to GameActivity after one second, and
 * GameActivity then shows a LuaGLSurfaceView as its content.
 */
package com.lorlarix.moli.dorrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashOpensGameActivityAfterOneSecond() {
		ActSplashScreen splash = Robolectric.buildActivity(ActSplashScreen.class).setup().get();
		// Right after setup the delay has not passed, so nothing has been started yet.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Advancing the main looper's clock by one second runs the delayed task that starts
		// GameActivity and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());

		// GameActivity is launched with the exact intent the splash sent.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		// The engine activity sets the view from createView() as content, so the first child of
		// android.R.id.content must be LuaGLSurfaceView.
		assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
	}
}
