/*
 * Dialog key listener that consumes only the search key by returning true. Every other key goes on
 * to the dialog's normal handling.
 */
package com.lorlarix.moli.dorrevik;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SearchKeyListener implements DialogInterface.OnKeyListener {
    @Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return false;
	}
}
