/*
 * Holds one style resource id from the app's R class.
 */
package com.dorrevik.e;

import com.lorlarix.moli.dorrevik.R;

public final class i {
	public static final int f = R.style.SdkLoadingDialog;
}
