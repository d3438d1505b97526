/* Stand-in for the sign-in and billing SDK's callback (the SDK is not rebuilt):
   sign-in success, SDK error, sign-in error, payment result, payment not made. */
package com.dorrevik;

import android.os.Bundle;

public abstract class a_2 {
	public void a(Bundle bundle) {
	}

	public void a(Error error) {
	}

	public void a(d_2 loginError) {
	}

	public void b(d_2 paymentResult) {
	}

	public void d() {
	}
}
