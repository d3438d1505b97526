/*
 * Robolectric tests of GameActivity's startup. Each test starts from an empty app data directory,
 * and building the activity with setup() runs its startup. The tests cover copying the raw init
 * resource into two files, clearing save data when the stored version_code in "config" differs
 * from the build's, copying init data to external storage, and reading the active network type.
 */
package com.lorlarix.moli.dorrevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * The tests read and write this directory directly, so it must be the directory GameActivity
	 * writes into.
	 */
	static final File DATA = new File("/data/data/com.lorlarix.moli.dorrevik");
	Application app;
	SharedPreferences prefs;

	@Before
	public void freshDataDir() {
		// Wipes what an earlier test left, so each test begins as a first run; mkdirs then
		// re-creates the empty directory.
		GameActivity.deleteFile(DATA);
		DATA.mkdirs();
		app = RuntimeEnvironment.getApplication();
		// Mode 0 is MODE_PRIVATE. GameActivity keeps version_code in this same file, as the checks
		// on prefs show.
		prefs = app.getSharedPreferences("config", 0);
	}

	@Test
	public void firstRunWritesInitDataToBothFiles() throws Exception {
		Robolectric.buildActivity(GameActivity.class).setup();
		// The expected bytes come straight from the raw resource. Both copies must match them byte
		// for byte.
		byte[] init = app.getResources().openRawResource(R.raw.init).readAllBytes();
		assertArrayEquals(init, Files.readAllBytes(new File(DATA,
				app.getString(R.string.init_platform_path)).toPath()));
		assertArrayEquals(init, Files.readAllBytes(new File(DATA,
				app.getString(R.string.init_platform_file)).toPath()));
	}

	@Test
	public void newVersionCodeClearsSaveDataSameCodeKeepsIt() throws Exception {
		File stale = new File(DATA, "save.dat");
		Files.write(stale.toPath(), new byte[] { 1 });
		// The activity writes 1 back (see the last check), so a stored 1 counts as the same
		// version and save.dat survives.
		prefs.edit().putInt("version_code", 1).commit();
		Robolectric.buildActivity(GameActivity.class).setup();
		assertTrue(stale.exists());

		// Stored 0 differs from 1, so startup deletes save.dat and records 1.
		prefs.edit().putInt("version_code", 0).commit();
		Robolectric.buildActivity(GameActivity.class).setup();
		assertFalse(stale.exists());
		assertEquals(1, prefs.getInt("version_code", 0));
	}

	@Test
	public void newVersionCodeReextractsInitDataWhenSavingToExternalStorage() throws Exception {
		// With mounted external storage the second init file goes there instead of the data
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File internal = new File(DATA, app.getString(R.string.init_platform_path));
		internal.getParentFile().mkdirs();
		// The byte 9 stands for stale init data. No version_code is stored in this test, so
		// startup counts as a new version and must overwrite this byte with the init resource.
		Files.write(internal.toPath(), new byte[] { 9 });
		Robolectric.buildActivity(GameActivity.class).setup();
		byte[] init = app.getResources().openRawResource(R.raw.init).readAllBytes();
		assertArrayEquals(init, Files.readAllBytes(internal.toPath()));
		// The external copy goes under Android/data/<package>/ and is named by init_platform_file.
		assertArrayEquals(init, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
				"Android/data/" + app.getPackageName() + "/" + app.getString(R.string.init_platform_file)).toPath()));
	}

	@Test
	public void getNetworkAnswersActiveTypeOrMinusOne() {
		Robolectric.buildActivity(GameActivity.class).setup();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network must be reported as TYPE_WIFI.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(ConnectivityManager.TYPE_WIFI, GameActivity.get_network());
		// With no active network, get_network answers -1.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(-1, GameActivity.get_network());
	}
}
