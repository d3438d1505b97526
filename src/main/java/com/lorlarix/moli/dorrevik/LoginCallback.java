/*
 * Handles login outcomes reported by the sdk. On success it reads dj_mid and dj_token from the
 * bundle and starts a LoginTask with the app id, mid, token and the server token captured at
 * openLogin. On either kind of error it passes a text to k.d, and a login error also opens the
 * exit dialog.
 */
package com.lorlarix.moli.dorrevik;

import android.os.Bundle;

import com.dorrevik.a_2;
import com.dorrevik.d_2;
import com.dorrevik.e.k;

final class LoginCallback extends a_2 {
	private final String loginInfo;

	LoginCallback(String logininfo) {
		loginInfo = logininfo;
	}

	@Override
	public final void a(Bundle bundle) {
		String appId = "APP_ID";
		String mid = bundle.getString("dj_mid");
		String username = bundle.getString("dj_username");
		String nickname = bundle.getString("dj_nickname");
		String token = bundle.getString("dj_token");

		// A null or empty token ends the flow silently, with no server request and no dialog.
		if (token != null && !"".equals(token)) {
			new LoginTask(GameActivity.activity).execute(new String[] { appId,
					mid, token, loginInfo });
		}
	}

	@Override
	public final void a(Error error) {
		String errMsg = error.getMessage();
		k.d(GameActivity.activity, "onError:" + errMsg);
	}

	@Override
	public final void a(d_2 loginError) {
		int code = loginError.a();
		String detail = loginError.b();
		k.d(GameActivity.activity, "onLoginError:" + code + "|" + detail);
		GameActivity.showExitDialog();
	}
}
