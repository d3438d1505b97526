/* Stand-in for the sign-in and billing SDK (not rebuilt; no UI, no server).
   Sign-in signs in only the account that giveAccount gave it, and otherwise
   answers with a sign-in error. Payment is written to the log and answers
   unpaid, unless a test's own call to setPaid(true) says otherwise. */
package com.dorrevik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorrevik.e.k;

public final class b_2 {
	private static Bundle account;
	private static boolean paid;

	public static b_2 a(Context context, String merchantId, String appId,
			String channel, String appKey) {
		return new b_2();
	}

	public static void giveAccount(String mid, String username,
			String nickname, String token) {
		account = new Bundle();
		account.putString("dj_mid", mid);
		account.putString("dj_username", username);
		account.putString("dj_nickname", nickname);
		account.putString("dj_token", token);
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void reset() {
		account = null;
		paid = false;
		k.signedIn = false;
	}

	public void a(Context context, a_2 callback) {
		if (account == null) {
			callback.a(new d_2(1, "no such account"));
			return;
		}
		k.signedIn = true;
		callback.a(new Bundle(account));
	}

	public void a(Context context, float price, String productName,
			String customerInfo, a_2 callback) {
		Log.i("b_2", "payment " + price + " " + productName + " "
				+ customerInfo + (paid ? " paid" : " unpaid"));
		if (paid) {
			callback.b(new d_2((int) price, "stand-in"));
		} else {
			callback.d();
		}
	}

	public void e() {
	}

	public void k() {
	}

	public void a(Activity activity) {
	}

	public void c() {
	}

	public void b() {
	}
}
