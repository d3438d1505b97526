/* Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt): it
   keeps what the game hands it and whether the engine is running. */
package org.cocos2dx.lib;

public final class Cocos2dxHelper {
	public static String packageName;
	public static String romDataPath;
	public static boolean running;

	public static void setPackageName(String name) {
		packageName = name;
	}

	public static void setRomDataPath(String path) {
		romDataPath = path;
	}

	public static void nativeOnStart() {
		running = true;
	}

	public static void nativeOnStop() {
		running = false;
	}
}
