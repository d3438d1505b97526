/*
 * Runnable posted to the main thread by showPaymentUI. When k.d reports false for the activity, it
 * passes a not-logged-in message to k.a and stops. Otherwise it starts an sdk payment: the int
 * price is widened to float, the product name is fixed, and the caller's product name is sent as
 * customer info.
 */
package com.lorlarix.moli.dorrevik;

import com.dorrevik.e.k;

final class PaymentTask implements Runnable {
	private final int amount;
	private final String itemName;

	PaymentTask(int price, String productName) {
		amount = price;
		itemName = productName;
	}

	@Override
	public final void run() {
		if (!k.d(GameActivity.activity)) {
			k.a(GameActivity.activity, "您还没有登录...");
			return;
		}

		float price = amount;
		String productName = "钻石";
		String customerInfo = itemName;
		GameActivity.sdk.a(GameActivity.activity, price, productName,
				customerInfo, new PaymentCallback(this));
	}
}
