/*
 * Lays out the app's directory tree under the external storage root and hands out paths in it.
 * Most getters pass through ensureDirectory, so calling them creates the directory on demand;
 * getTempImageDir and getRecordTempPath only build a path and create nothing.
 */
package com.sellatec.max.app.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {
	/**
	 * 获取外部存储根路径(以'/'结尾)
	 */
	public static String getExternalRoot() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	/**
	 * 确保该目录的存在(否则创建之)
	 */
	public static String ensureDirectory(String dir) {
		// A failed mkdirs is ignored, and the path is returned either way.
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return dir;
	}

	/**
	 * Names the file after the current millisecond plus suffix, so two calls in the same
	 * millisecond with the same suffix return the same file. A failed creation is logged and the
	 * File is still returned.
	 */
	public static File createTempFile(String suffix) {
		String fileName = String.format("%s%s",
				System.currentTimeMillis(),
				suffix);
		String tmpfilepath = getTmpDir() + "/" + fileName;
		File file = new File(tmpfilepath);

		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				LogUtils.logError("create tempFile ["
						+ file.getAbsolutePath() + "] error:"
						+ e.getMessage());
			}
		}
		return file;
	}

	///////////////////////
	// -- 基于上面的目录, 扩展出的目录:

	public static String getAppRootDir() {
		return ensureDirectory(getExternalRoot() + "SellaTec_Max/");
	}

	public static String getAvatarDir() {
		return ensureDirectory(getAppRootDir() + "avatar/");
	}

	public static String getImageLoaderCacheDir() {
		return ensureDirectory(getAppRootDir() + "imageloader/cache");
	}

	public static File getFrescoCacheDir() {
		String dir = getAppRootDir() + "fresco";
		File file = new File(ensureDirectory(dir));

		return file;
	}

	public static String getVideoDir() {
		return ensureDirectory(getAppRootDir() + "video");
	}

	public static String getVideoCacheDir() {
		return ensureDirectory(getAppRootDir() + "video/cache");
	}

	public static String getLockerTempName() {
		return "loker.tmp";
	}

	/**
	 * Relies on getAvatarDir ending in a slash; the tmp directory itself is not created here.
	 */
	public static String getTempImageDir() {
		return getAvatarDir() + "tmp";
	}

	public static String getFilesDir() {
		return ensureDirectory(getAppRootDir() + "files/");
	}

	public static String getRecordTempPath() {
		return getFilesDir() + "record_tmp";
	}

	public static String getTmpDir() {
		return ensureDirectory(getAppRootDir() + "tmp");
	}
}
