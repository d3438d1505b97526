/*
 * File helpers used by GameActivity's startup. readInitRaw loads the whole raw resource init into
 * memory. createParentDirs strips the file name from a path and builds any missing folders one
 * level at a time through mkdirsRecursive.
 */
package com.lorlarix.moli.dorrevik;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

	/**
	 * The buffer size comes from available(), and the data is read with a single read call. Any
	 * IOException or OutOfMemoryError is printed and turns into a null return, so callers must
	 * handle null.
	 */
	public static byte[] readInitRaw(Context ctx) {
		byte[] buffer = null;
		try {
			InputStream in = ctx.getResources().openRawResource(R.raw.init);
			if (in != null) {
				int size = in.available();
				byte[] data = new byte[size];
				if (in.read(data, 0, size) != -1) {
					in.close();
					buffer = data;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return buffer;
	}

	/**
	 * 递归创建文件夹
	 * 
	 * @param dirPath
	 *            文件夹完整绝对路径
	 */
	static private boolean mkdirsRecursive(String dirPath) {
		if (dirPath == null || dirPath.length() <= 0) {
			return false;
		}
		// Recursion ends at the first folder that already exists. Folders below it are then
		// created from the top down as the calls unwind. For example, if "/x/y" exists, "/x/y/a/b"
		// creates a, then b.
		File dir = new File(dirPath);
		if (dir.exists()) {
			// 目录存在
			return true;
		} else {
			// 目录不存在，需要创建它

			int index = dirPath.lastIndexOf(File.separatorChar);
			// With no separator the path is a single relative name, so it is created directly
			// without checking a parent.
			if (index == -1) {
				// 已经到达根目录了，直接创建它
				if (dir.mkdir() && dir.isDirectory()) {
					// 创建文件夹成功
					return true;
				} else {
					// 创建文件夹失败
					return false;
				}
			} else {
				// 判断它的上一级目录是否存在
				String parentDirPath = dirPath.substring(0,
						dirPath.lastIndexOf(File.separator));
				if (mkdirsRecursive(parentDirPath)) {
					// 上一级目录存在，直接创建它
					if (dir.mkdir() && dir.isDirectory()) {
						// 创建文件夹成功
						return true;
					} else {
						// 创建文件夹失败
						return false;
					}
				} else {
					// If any ancestor cannot be made, the whole chain fails, and every lower
					// folder is left uncreated.
					return false;
				}
			}
		}
	}

	/**
	 * For "/a/b/f.dat" this builds "/a/b". A path with no separator returns false and creates
	 * nothing.
	 */
	public static boolean createParentDirs(String filePath) {
		// 文件filePath不存在，那么就需要创建它的上级目录
		if (filePath == null || filePath.length() <= 0) {
			return false;
		}
		if (filePath.lastIndexOf(File.separator) == -1) {
			// 已经到达根路径
			return false;
		} else {
			return mkdirsRecursive(filePath.substring(0,
					filePath.lastIndexOf(File.separator)));
		}
	}

}
