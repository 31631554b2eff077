/*
 * Reads and writes single values in the private SharedPreferences file share_date. The typed call
 * is chosen by the runtime class name of the value or the default: String, Integer, Boolean, Float
 * or Long.
 */
package com.sellatec.max.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 处理应用数据共享
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PrefsUtils {

	// A null object throws. An object of any other type writes nothing, but commit still runs.
	public static void putPref(Context context, String key, Object object) {
		String type = object.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}
		editor.commit();

	}

	// The default picks the typed getter, so it must match the type the key was stored with. A
	// default of any other type returns null.
	public static Object getPref(Context context, String key, Object defaultObject) {
		String type = defaultObject.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);

		if ("String".equals(type)) {
			return sp.getString(key, (String) defaultObject);
		} else if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defaultObject);
		}

		return null;
	}

}
