/* Stand-in for the cocos2d-x engine's network receiver (the engine is not
   rebuilt): it keeps the network type and subtype that GameActivity hands it. */
package org.cocos2dx.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
	public static int type = -1;
	public static int subType = -1;

	public static void set_type(int t) {
		type = t;
	}

	public static void set_sub_type(int t) {
		subType = t;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
