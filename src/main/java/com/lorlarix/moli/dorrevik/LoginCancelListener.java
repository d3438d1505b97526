/*
 * Cancel button of LoginTask's failed-login dialog: it ends the whole app process instead of
 * returning to the game.
 */
package com.lorlarix.moli.dorrevik;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnClickListener {
	final LoginTask loginTask;

	LoginCancelListener(LoginTask loginTask) {
		this.loginTask = loginTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		android.os.Process.killProcess(android.os.Process.myPid());
		dialog.dismiss();
	}
}
