package com.lorlarix.moli.dorrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import com.dorrevik.b_2;
import com.sun.net.httpserver.HttpServer;

import gameserver.LoginServer;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 makes the OS choose a free port, which is read back on the next line.
		server = LoginServer.start(0, "1001:tok-1001");
		// The game takes the server address from this property, as unreachableServerIsAskedToRetry
		// relies on.
		System.setProperty("login.server", "127.0.0.1:" + server.getAddress().getPort());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void startGame() {
		// b_2's account, paid flag and k.signedIn are static fields, so they carry over from
		// earlier tests unless cleared here.
		b_2.reset();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	/** Lets the login request finish and its answer reach the main thread. */
	static void finishLogin() throws Exception {
		// SERIAL_EXECUTOR runs its tasks one at a time in order. Once this empty task has run,
		// every task queued before it has finished, including the login request. The 10-second
		// limit makes a stuck request fail instead of hanging.
		FutureTask<Void> after = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		after.get(10, TimeUnit.SECONDS);
		// The request's answer is posted to the main thread, so the looper must run before results
		// or dialogs can be seen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(AlertDialog dialog, int button) {
		// The click's effects are posted work too, so the looper runs right after it.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void acceptedAccountKeepsAnswerUnknownOneIsAskedToRetry() throws Exception {
		b_2.giveAccount("1001", "player", "Player", "tok-1001");
		GameActivity.openLogin("game-token");
		finishLogin();
		// The server answers with the mid, and that answer becomes the account result.
		assertEquals("1001", GameActivity.account.getResult());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Mid 1002 is unknown to the server, which answers "false", and the game shows a retry
		// dialog.
		b_2.giveAccount("1002", "other", "Other", "tok-1002");
		GameActivity.openLogin("game-token");
		finishLogin();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("密码错误或账号不存在,是否重试?", shadowOf(retry).getMessage());

		// The valid account is given before clicking, because retrying signs in again through b_2,
		// which uses the latest account.
		b_2.giveAccount("1001", "player", "Player", "tok-1001");
		click(retry, AlertDialog.BUTTON_POSITIVE);
		finishLogin();
		// getAccount holds the token passed to openLogin, not the SDK token.
		assertEquals("game-token", GameActivity.account.getAccount());
		assertEquals("1001", GameActivity.account.getResult());
	}

	@Test
	public void signInErrorShowsExitDialogWhoseCancelSignsInAgain() throws Exception {
		// No account is given after reset, so b_2 answers error 1 "no such account" at once. No
		// finishLogin is needed, and the toast shows the form onLoginError:<code>|<text>.
		GameActivity.openLogin("game-token");
		assertEquals("onLoginError:1|no such account", ShadowToast.getTextOfLatestToast());
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要退出？", shadowOf(exit).getMessage());
		// true means the search key was consumed by the dialog's key listener.
		assertTrue(exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));

		b_2.giveAccount("1001", "player", "Player", "tok-1001");
		// The negative button does not exit; it signs in again, now with the account given above.
		click(exit, AlertDialog.BUTTON_NEGATIVE);
		finishLogin();
		assertEquals("1001", GameActivity.account.getResult());
	}

	@Test
	public void unreachableServerIsAskedToRetry() throws Exception {
		String address = System.getProperty("login.server");
		// Nothing listens on port 1, so the request fails. The failure must lead to the same retry
		// dialog as a rejection. The property is process-wide, hence the restore in finally.
		System.setProperty("login.server", "127.0.0.1:1");
		try {
			b_2.giveAccount("1001", "player", "Player", "tok-1001");
			GameActivity.openLogin("game-token");
			finishLogin();
			assertEquals("密码错误或账号不存在,是否重试?",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		} finally {
			System.setProperty("login.server", address);
		}
	}

	@Test
	public void emptyTokenSendsNothing() throws Exception {
		// An empty SDK token must stop the request, so the result stays null.
		b_2.giveAccount("1001", "player", "Player", "");
		GameActivity.openLogin("game-token");
		finishLogin();
		assertNull(GameActivity.account.getResult());
	}
}
