/*
 * Holds one layout resource id from the app's R class.
 */
package com.dorrevik.e;

import com.lorlarix.moli.dorrevik.R;

public final class f {
	public static final int d = R.layout.sdk_loading_icon;
}
