package com.lorlarix.moli.dorrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrevik.b_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	@Before
	public void startGame() {
		b_2.reset();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	static void buy() {
		// The payment UI runs as posted main-thread work, hence idle().
		GameActivity.showPaymentUI(6, 0, "t1", "u1", "o1", "60 gems", "uri");
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void notSignedInShowsMessageAndStartsNoPayment() {
		buy();
		assertEquals("您还没有登录...", ShadowToast.getTextOfLatestToast());
		// An empty b_2 log means no payment call reached the SDK.
		assertTrue(ShadowLog.getLogsForTag("b_2").isEmpty());
	}

	@Test
	public void signedInPaysPriceOfDiamondsWithItemName() {
		// openLogin signs in through b_2 at once and sets k.signedIn. The empty token only skips
		// the server request, which payment does not need.
		b_2.giveAccount("1001", "player", "Player", "");
		GameActivity.openLogin("game-token");
		buy();
		// The int 6 arrives as the float 6.0. The text after it is the product name and item name
		// showPaymentUI passes. It reads unpaid because setPaid was never called.
		assertEquals("payment 6.0 钻石 60 gems unpaid", ShadowLog.getLogsForTag("b_2").get(0).msg);
	}
}
