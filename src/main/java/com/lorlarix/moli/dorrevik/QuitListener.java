/*
 * Positive button of the exit dialog: it kills the current process at once.
 */
package com.lorlarix.moli.dorrevik;

import android.content.DialogInterface;

final class QuitListener implements DialogInterface.OnClickListener {
    @Override
	public final void onClick(DialogInterface dialog, int which) {
		android.os.Process.killProcess(android.os.Process.myPid());
		dialog.dismiss();
	}
}
