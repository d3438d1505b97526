/*
 * Robolectric tests of the widget classes a and b. They look up the view with id 1001 and take its
 * sibling at index 1 as the message text. The tests assume that message text sits next to that
 * view in the same parent.
 */
package com.dorrevik.widget.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	/**
	 * setup() runs create, start and resume. JUnit builds a new test instance for each test
	 * method, so each test gets its own activity.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void loadingDialogPadsMessageAndKeepsItOnEmpty() {
		a dialog = new a(activity);
		dialog.show();
		dialog.a("Loading");
		View icon = dialog.findViewById(1001);
		TextView message = (TextView) ((ViewGroup) icon.getParent()).getChildAt(1);
		// Four spaces on each side: 4 + 7 + 4 gives 15 characters.
		assertEquals("    Loading    ", message.getText().toString());
		// An empty message must leave the previous text in place, not blank it.
		dialog.a("");
		assertEquals("    Loading    ", message.getText().toString());
	}

	@Test
	public void bannerShowsMessageBesideIcon() {
		activity.setContentView(new b(activity, "Welcome"));
		// Running the pending main-looper work lets layout happen; without it every position would
		// still be 0.
		shadowOf(Looper.getMainLooper()).idle();
		View icon = activity.findViewById(1001);
		TextView message = (TextView) ((ViewGroup) icon.getParent()).getChildAt(1);
		assertEquals("Welcome", message.getText().toString());
		// Requiring getRight() > 0 stops the test passing when neither view was laid out, where
		// both edges are 0.
		assertTrue(icon.getRight() > 0 && message.getLeft() >= icon.getRight());
	}
}
