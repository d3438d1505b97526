/*
 * Retry button of LoginTask's failed-login dialog: it dismisses the dialog, then calls openLogin
 * again with the stored account. That call creates a fresh LoginResult.
 */
package com.lorlarix.moli.dorrevik;

import android.content.DialogInterface;

final class LoginRetryListener implements DialogInterface.OnClickListener {

	final LoginTask loginTask;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		GameActivity.openLogin(GameActivity.account.getAccount());
	}

	LoginRetryListener(LoginTask loginTask) {
		this.loginTask = loginTask;
	}
}
