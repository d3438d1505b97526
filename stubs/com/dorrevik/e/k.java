/* Stand-in for the sign-in and billing SDK's helpers (the SDK is not rebuilt):
   sizes, messages as toasts, and whether a player is signed in. */
package com.dorrevik.e;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

public final class k {
	public static boolean signedIn;

	public static int a(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static float b(Context context, int size) {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		return size * m.density / m.scaledDensity;
	}

	public static void a(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void d(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static boolean d(Context context) {
		return signedIn;
	}
}
