/*
 * Sends messages to android.util.Log under the tag max_app, at every level, only while the public
 * and mutable debugEnabled flag is true.
 */
package com.sellatec.max.app.util;

import android.util.Log;

public class LogUtils {

	public static boolean debugEnabled = true;

	public static final void logError(String msg) {
		if (debugEnabled) {
			Log.e("max_app", "" + msg);
		}
	}

	public static final void logInfo(String msg) {
		if (debugEnabled) {
			Log.i("max_app", msg);
		}
	}

	public static final void logWarn(String msg) {
		if (debugEnabled) {
			Log.w("max_app", msg);
		}
	}
}
