/*
 * Splash activity: shows the splash layout, then after 1000 ms runs a SplashTask that holds this
 * activity.
 */
package com.lorlarix.moli.dorrevik;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class ActSplashScreen extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("ccccc");
		setContentView(R.layout.splash);
		// new Handler() binds to the looper of the thread calling onCreate, which is the main
		// thread. SplashTask therefore runs on the UI thread.
		new Handler().postDelayed(new SplashTask(this), 1000);
	}
}
