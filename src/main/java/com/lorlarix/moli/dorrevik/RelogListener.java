/*
 * Negative button of the exit dialog: it starts login again with the last token passed to
 * openLogin, then dismisses the dialog.
 */
package com.lorlarix.moli.dorrevik;

import android.content.DialogInterface;

final class RelogListener implements DialogInterface.OnClickListener {
    @Override
	public final void onClick(DialogInterface dialog, int which) {
    	GameActivity.openLogin(GameActivity.loginToken);	
		dialog.dismiss();
	}
}
