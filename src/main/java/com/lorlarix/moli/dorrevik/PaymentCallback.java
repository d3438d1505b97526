/*
 * Callback handed to the sdk for a payment. Every outcome is ignored: b reads the amount and
 * method from the result but keeps neither, so nothing in the game changes.
 */
package com.lorlarix.moli.dorrevik;

import com.dorrevik.a_2;
import com.dorrevik.d_2;

final class PaymentCallback extends a_2 {
	final PaymentTask task;

	@Override
	public final void a(Error arg1) {
	}

	PaymentCallback(PaymentTask paymentTask) {
		task = paymentTask;
	}

	@Override
	public final void b(d_2 pResult) {
		int chargeAmount = pResult.a();
		String chargeMethod = pResult.b();
	}

	@Override
	public final void d() {
	}

}
