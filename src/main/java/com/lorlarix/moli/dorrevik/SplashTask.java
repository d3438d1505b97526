/*
 * Runnable that leaves the given activity: it starts GameActivity from it, then finishes it so
 * Back does not return there.
 */
package com.lorlarix.moli.dorrevik;

import android.app.Activity;
import android.content.Intent;

final class SplashTask implements Runnable {
	private final Activity splash;

	SplashTask(Activity activity) {
		splash = activity;
	}

	@Override
	public final void run() {
		splash.startActivity(new Intent(splash, GameActivity.class));
		splash.finish();
	}
}
