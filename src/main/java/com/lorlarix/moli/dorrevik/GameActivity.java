/*
 * Cocos2d-x host activity. Loading the class loads the native libraries. onCreate publishes the
 * instance in the static field activity, sets window flags and registers a network receiver seeded
 * with the current connection type. It then prepares data files: after a version change it wipes
 * saved data, extracts the init resource to internal storage when missing, and copies it to the
 * save path when missing. Last, it creates the sdk. The static methods (login, payment, exit
 * dialog, browser, network query) all read the static fields. They only work after onCreate has
 * run, and before onDestroy clears sdk.
 */
package com.lorlarix.moli.dorrevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.dorrevik.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NetworkChangeReceiver;

public class GameActivity extends Cocos2dxActivity {
	final String channel = "1";
	/**
	 * Set by openLogin and read back by RelogListener to repeat the same login.
	 */
	static String loginToken;
	static b_2 sdk = null;
	/**
	 * A static reference used by every static method and by the login/payment helpers. It is
	 * assigned at the start of onCreate.
	 */
	public static Context activity;
	private static AlertDialog exitDialog; // 退出对话框
	/**
	 * Replaced with a new object on every openLogin call. LoginTask later writes the server reply
	 * into it.
	 */
	public static LoginResult account;

	@Override
	protected Cocos2dxGLSurfaceView createView() {
		return new LuaGLSurfaceView(this);
	}

	/**
	 * Not cancelable, so the user must pick a button. The positive button kills the process, and
	 * the negative button starts login again with loginToken.
	 */
	protected static void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("是否要退出？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new QuitListener());
		builder.setNegativeButton("取消", new RelogListener());
		exitDialog = builder.create();
		exitDialog.setCancelable(false);
		exitDialog.setOnKeyListener(new SearchKeyListener());
		exitDialog.show();
	}

	NetworkChangeReceiver networkReceiver = null;

	public static void terminateProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static native void touch_ok();

	public static void execEvent(int what, String param) {
	}

	public static void openBrowser(String param) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(param));
		activity.startActivity(intent);
	}

	/**
	 * Returns a ConnectivityManager network type constant for the active connection, or -1 when no
	 * network is active.
	 */
	public static int get_network() {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (cm == null || ni == null)
			return -1;
		else
			return ni.getType();
	}

	static {
		// Runs once, when the class loads. This happens before any instance exists, so native
		// methods such as touch_ok can be resolved.
		System.loadLibrary("entryex");
		System.loadLibrary("game");
	}

	private static SharedPreferences prefs = null;

	public static boolean saveDataToRom() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so anything reached during the base setup already sees
		// this instance.
		activity = this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.nativeOnStart();

		networkReceiver = new NetworkChangeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		this.registerReceiver(networkReceiver, filter);

		// Seeds the receiver with the current state so it is correct before the first connectivity
		// broadcast. -1 marks no active network.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				NetworkChangeReceiver.set_type(ni.getType());
				NetworkChangeReceiver.set_sub_type(ni.getSubtype());
			} else {
				NetworkChangeReceiver.set_type(-1);
				NetworkChangeReceiver.set_sub_type(-1);
			}
		}

		prefs = getSharedPreferences(getResources().getString(
				R.string.config_shared_pref), MODE_PRIVATE);
		// The default 0 makes the first launch count as a version change, so the cleanup block
		// runs and stores the real version code.
		int oldVersionCode = prefs.getInt(
				getResources().getString(R.string.version_code), 0);
		try {
			String packageName = getPackageName();
			String fileSavePath = "";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				fileSavePath = Environment.getExternalStorageDirectory()
						+ "/Android/data/" + packageName + "/";
			}
			// This is an identity comparison with the literal. It holds only while fileSavePath
			// still refers to the initial "", which happens when external storage was not mounted.
			if (fileSavePath == "") {
				fileSavePath = "/data/data/" + packageName + "/";
			}
			Cocos2dxHelper.setPackageName(packageName);
			// The rom data path is always the internal app folder, even when saves go to external
			// storage.
			Cocos2dxHelper.setRomDataPath("/data/data/" + packageName + "/");
			String romFilePath = fileSavePath
					+ getString(R.string.init_platform_file);

			String initFilePath = "/data/data/" + packageName + "/"
					+ getString(R.string.init_platform_path);
			PackageInfo info = this.getPackageManager().getPackageInfo(
					packageName, 0);
			int currentVersionCode = info.versionCode;
			// Runs once per version change. It deletes the save folder, version.dat and the
			// extracted init file, so both copy steps below run again. It then stores the new code
			// with a synchronous commit.
			if (currentVersionCode != oldVersionCode) {
				// a new version clears the old saved data and init data
				File file = new File(fileSavePath);
				if (file.exists() && file.isDirectory()) {
					deleteFile(file);
				}
				File versionFile = new File("/data/data/" + packageName + "/version.dat");
				if (versionFile.exists()) {
					versionFile.delete();
				}
				new File(initFilePath).delete();

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt(
						getResources().getString(R.string.version_code),
						currentVersionCode);
				editor.commit();
			}
			// extract the bundled init data into internal storage
			if (!new File(initFilePath).exists()) {
				try {
					FileUtils.createParentDirs(initFilePath);
					OutputStream os = new FileOutputStream(initFilePath);
					byte[] buffer = FileUtils.readInitRaw(this);
					if (buffer != null)
						os.write(buffer);
					os.flush();
					os.close();
				} catch (FileNotFoundException e) {
					Log.e("studio", e.toString());
				} catch (IOException e) {
					Log.e("studio ioexception", e.toString());
				}
			}
			// copy the init data to the save path
			if (!new File(romFilePath).exists()) {
				try {
					File sourceFile = new File(initFilePath);
					if (sourceFile.exists()) {
						InputStream myInput = new FileInputStream(sourceFile);

						byte[] buffer = new byte[(int) sourceFile.length()];
						myInput.read(buffer);
						FileUtils.createParentDirs(romFilePath);
						OutputStream out = new FileOutputStream(
								romFilePath);
						out.write(buffer);
						out.flush();
						out.close();
						myInput.close();
					}

				} catch (FileNotFoundException e) {
					Log.e("studio", e.toString());
				} catch (IOException e) {
					Log.e("studio ioexception", e.toString());
				}
			}
		} catch (PackageManager.NameNotFoundException e1) {
		}
		// The sdk is created last, after activity is set, and e and k are called on it right away.
		// Lifecycle callbacks below guard against a null sdk.
		sdk = b_2.a(GameActivity.activity, "MERCHANT_ID", "APP_ID", "1", "APP_KEY");
		sdk.e();
		sdk.k();
	}

	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		return new LuaGLSurfaceView(this);
	}

	/**
	 * Depth-first: children are deleted before their folder, because File.delete does not remove a
	 * non-empty directory.
	 */
	public static void deleteFile(File file) {
		if (file.exists()) {
			if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			file.delete();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing stops the native side and tells the sdk through c. onResume reverses both steps,
		// with the native start first.
		Cocos2dxHelper.nativeOnStop();
		if (sdk != null) {
			sdk.c();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Cocos2dxHelper.nativeOnStart();
		if (sdk != null) {
			sdk.a((Activity) activity);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (networkReceiver != null)
			this.unregisterReceiver(networkReceiver);

		// sdk is nulled after b, so static calls made later skip their sdk work.
		if (sdk != null) {
			sdk.b();
			sdk = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println(requestCode);
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Posts to the main looper, so it may be called from any thread. Only price and productName
	 * are passed on.
	 */
	public static void showPaymentUI(int price, int param2, String transId,
			String userId, String orderSerial, String productName, String uri) {
		Log.i("com.example.hunter.dangle", "showPaymentUI 2!");
		Handler mainHandler = new Handler(Looper.getMainLooper());
		PaymentTask r = new PaymentTask(price, productName);
		mainHandler.post(r);
	}

	public static void showPaymentView(int param0, String param1, int param2,
			String param3, String param4, int param5, int param6) {
		Log.e("com.example.hunter.dangle", "showPaymentView!");
	}

	/**
	 * Always creates a new account holding the token, even when sdk is null. In that case no login
	 * UI is shown and no LoginTask runs.
	 */
	public static void openLogin(String logintoken) {
		Log.e("com.example.hunter.dangle", "openLogin!");
		account = new LoginResult();
		loginToken = logintoken;
		account.setAccount(logintoken);
		if (sdk != null) {
			sdk.a(activity, new LoginCallback(logintoken));
		}
	}

	public static void loginResult(int param0, int param1) {
		Log.e("com.example.hunter.dangle", "loginResult!");
	}

}
