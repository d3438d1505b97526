/*
 * Copies three drawable ids from the app's R class into short-named constants.
 */
package com.dorrevik.e;

import com.lorlarix.moli.dorrevik.R;

public final class d {
	public static final int n = R.drawable.sdk_loading_bg;
	public static final int br = R.drawable.sdk_banner_bg;
	public static final int bq = R.drawable.sdk_banner_icon;
}
