/*
 * Gathers Android device and UI helpers: screen metrics and unit conversion, status and navigation
 * bar heights, keyboard control, screen capture, contacts and gallery access, version and device
 * identity, and random tokens. Most helpers reach system services through the application object
 * returned by AppContext.getInstance(), while some use a Context argument. getDeviceId2 falls back
 * to getImei and stores its result in both preferences and a cache file. generateRandomToken
 * builds its alphabet with appendCharRange.
 */
package com.sellatec.max.app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Contact;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SystemUtils {

	public static float density = 0.f;

	/**
	 * These flags are computed once, from the running SDK level, when the class loads.
	 */
	public static boolean isApi14Plus = Build.VERSION.SDK_INT >= 14;

	public static boolean isApi11Plus = Build.VERSION.SDK_INT >= 11;

	public static boolean isPreApi11 = Build.VERSION.SDK_INT < 11;

	/**
	 * Scales by densityDpi over the 160 dpi baseline: 80 dp at 480 dpi gives 240 px.
	 */
	public static float dpToPx(float dp) {
		DisplayMetrics metrics = getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}

	/**
	 * Reads the platform's navigation_bar_height dimension. getIdentifier returns 0 when that
	 * resource is absent, and getDimensionPixelSize then throws.
	 */
	public static int getNavigationBarHeight(Activity context) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		return resources.getDimensionPixelSize(resourceId);
	}

	/**
	 * Fills a new DisplayMetrics object on every call; dpToPx, getScreenWidth and getScreenHeight
	 * all go through it.
	 */
	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) AppContext.getInstance().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
						metrics);
		return metrics;
	}

	/**
	 * 获取手机联系人
	 */
	public static List<Contact> loadContacts(Context context) {
		// Yields one Contact per phone-number row, so a person with two numbers appears twice, and
		// rows without a display name are skipped. Any exception, such as a missing permission, is
		// printed, and the entries read so far are returned.
		List<Contact> phoneList = new ArrayList<Contact>();
		try {
			Uri uri = Phone.CONTENT_URI;
			String[] projection = new String[] { Phone.DISPLAY_NAME,
					Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID, Phone.NUMBER };
			String sortOrder = Phone.SORT_KEY_PRIMARY;
			Cursor cursor = context.getContentResolver().query(uri, projection, null,
					null, sortOrder);
			boolean hasData = cursor.moveToFirst();
			if (hasData) {
				do {
					Contact contact = new Contact();
					String phoneString = cursor.getString(cursor
							.getColumnIndex(Phone.NUMBER));
					// Column 0 is DISPLAY_NAME only because of the projection order above;
					// reordering the projection changes what is read here.
					String nameString = cursor.getString(0);

					contact.setN(nameString);
					contact.setP(phoneString);

					if (nameString != null) {
						phoneList.add(contact);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phoneList;
	}

	/**
	 * 保存图片到图库中
	 */
	public static void saveImageToGallery(Context context, String imageName,
	                                      File file) {
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					file.getAbsolutePath(), imageName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The scan broadcast and the success toast run even when insertImage threw.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.fromFile(file)));
		DialogUtils.showToast(context,
				R.string.chat_save_image_success);
	}

	/**
	 * Opens an SMS composer through ACTION_SENDTO with content prefilled in the sms_body extra; it
	 * does not send the message itself.
	 */
	public static void sendSms(Context context, String content,
	                           String phoneNumber) {
		Uri smsUri = Uri.parse("smsto:" + phoneNumber);
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
		intent.putExtra("sms_body", content);
		context.startActivity(intent);
	}

	public static void hideKeyboard(View view) {
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager)
					AppContext.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
					0);
		}
	}

	/**
	 * Appends code points from begin up to, but not including, end, which is why callers add 1 to
	 * the last character they want.
	 */
	public static void appendCharRange(StringBuilder sb, int begin, int end) {
		for (int i = begin; i < end; i++) {
			sb.append((char) i);
		}
	}

	public static float getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	public static float getBaseHeaderHeight(Context context) {
		return context.getResources().getDimension(R.dimen.base_header_height);
	}

	/**
	 * Draws the decor view into an ARGB_4444 bitmap of its current size. The view must already be
	 * laid out, because a zero width or height makes createBitmap throw.
	 */
	public static Bitmap captureScreen(Activity screenShotActivity) {
		View cv = screenShotActivity.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(cv.getWidth(), cv.getHeight(),
				Bitmap.Config.ARGB_4444);

		LogUtils.logError("cv width = " + cv.getWidth() + " height = " + cv.getHeight() + " w = "
				+ SystemUtils.getScreenWidth() + " h = " + SystemUtils.getStatusBarHeightOrDefault());

		Canvas canvas = new Canvas(bmp);
		cv.draw(canvas);

		return bmp;
	}

	public static void showKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) AppContext
				.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(view,
				InputMethodManager.SHOW_FORCED);
	}

	public static float getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	/**
	 * 应用进程是否存在(并记录其前后台状态)
	 */
	public static boolean isAppInForeground(Context context) {
		// Returns true whenever a process named after the package is listed, whether in the
		// foreground or the background; importance only decides which message is logged.
		ActivityManager activityManager  = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					LogUtils.logInfo(String.format("Background App:"
							+ appProcess.processName));
				} else {
					LogUtils.logInfo(String.format("Foreground App:"
							+ appProcess.processName));
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight() {
		// Looks up the status_bar_height id by reflection on the platform's internal R$dimen class
		// and resolves it to pixels; any failure yields 0.
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, statusBarHeight = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = AppContext.getInstance().getResources()
					.getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * 判断设备是否有虚拟按键
	 */
	@SuppressLint("NewApi")
	public static boolean hasSoftKeys(Context ctx) {
		// True only when the device reports neither a permanent menu key nor a hardware back key.
		boolean hasMenuKey = false;

		hasMenuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey();

		boolean hasBackKey = false;
		hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		return !hasMenuKey && !hasBackKey;
	}

	/**
	 * 获取版本号(内部识别号)
	 */
	public static int getVersionCode() {
		try {
			return AppContext.getInstance().getPackageManager().getPackageInfo(AppContext.getInstance().getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * Joins brand, model, the word Android, OS release, device id, subscriber id and version code
	 * with ^. A null id appears as the text null, and a missing package leaves the version code at
	 * 0.
	 */
	public static String getDeviceInfo(Context context) {
		StringBuilder deviceInfo = new StringBuilder();

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int appVersionCode = 0;
		try {
			appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		deviceInfo.append(android.os.Build.BRAND).append("^");
		deviceInfo.append(android.os.Build.MODEL).append("^");
		deviceInfo.append("Android").append("^");
		deviceInfo.append(android.os.Build.VERSION.RELEASE).append("^");
		deviceInfo.append(tm.getDeviceId()).append("^");
		deviceInfo.append(tm.getSubscriberId()).append("^");
		deviceInfo.append(appVersionCode);

		return deviceInfo.toString();
	}

	/**
	 * 获取版本名称
	 */
	public static String getVersionName() {
		try {
			return AppContext.getInstance().getPackageManager().getPackageInfo(AppContext.getInstance().getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}

	private static Boolean cachedFlagOne = null;

	/**
	 * Reports only whether the GPS provider is enabled.
	 */
	public static final boolean isGpsEnabled(Context context) {
		LocationManager locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean enabledGPS = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean enabledWiFi = locMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return enabledGPS;
	}

	/**
	 * A non-empty imei preference wins over the TelephonyManager value. The result is never stored
	 * back, and an empty or null value comes back as an empty string.
	 */
	public static String getImei() {
		String imei = (String) PrefsUtils.getPref(AppContext.getInstance(), "imei", "");
		if (TextUtils.isEmpty(imei)) {
			imei = ((TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
		}

		if(TextUtils.isEmpty(imei)){
			return "";
		}else{
			return imei;
		}
	}

	/**
	 * Resolves the id in this order: preferences; then the deviceId field of the JSON text from
	 * FileUtils.readCacheText, which is copied into preferences; then a new id. The new id is the
	 * IMEI unless that is empty, fifteen zeros or 0. In that case it is the model without spaces,
	 * then the release without dots, then the current millis: model AB 12 with release 8.1 gives
	 * AB1281 followed by the millis. The new id is written to the cache file and to preferences,
	 * so later calls reuse it.
	 */
	public static String getDeviceId2() {
		String deviceId = (String) PrefsUtils.getPref(AppContext.getInstance(), "deviceId", "");
		if(TextUtils.isEmpty(deviceId)){
			String str = FileUtils.readCacheText();

			if(!TextUtils.isEmpty(str)){
				JSONObject jsonObject = JSON.parseObject(str);
				deviceId = jsonObject.getString("deviceId");

				PrefsUtils.putPref(AppContext.getInstance(), "deviceId", deviceId);
				return deviceId;
			}
		}else{
			return deviceId;
		}

		if(TextUtils.isEmpty(deviceId)){
			deviceId = getImei();

			if(TextUtils.isEmpty(deviceId) || deviceId.equals("000000000000000") ||
					deviceId.equals("0")){
				deviceId = Build.MODEL.replace(" ", "") +
						android.os.Build.VERSION.RELEASE.replace(".", "") +
						System.currentTimeMillis();
			}

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("deviceId", deviceId);
			FileUtils.writeCacheText(jsonObject.toJSONString());

			PrefsUtils.putPref(AppContext.getInstance(), "deviceId", deviceId);
		}

		return deviceId;
	}

	private static int cachedStatusBarHeight = -1;
	/**
	 * Uses the same reflective lookup as getStatusBarHeight, but falls back to 38 instead of 0
	 * when the lookup fails.
	 */
	public static int getStatusBarHeightOrDefault() {
		int statusBarHeight = 38;

		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = AppContext.getInstance().getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return statusBarHeight;
	}

	private static Boolean cachedFlagTwo = null;

	private static Integer cachedInteger = null;

	public static String getRandomToken() {
		return generateRandomToken();

	}

	/**
	 * Builds the alphabet from digit and letter ranges with appendCharRange, then picks 24
	 * characters, each from a new SecureRandom.
	 */
	public static String generateRandomToken() {
		final int length = 24;
		StringBuilder alphabet = new StringBuilder();
		SystemUtils.appendCharRange(alphabet, '0', '9' + 1);
		SystemUtils.appendCharRange(alphabet, 'A', 'Z');
		SystemUtils.appendCharRange(alphabet, 'a', 'z' + 1);
		String alphanumeric = alphabet.toString();

		StringBuilder token = new StringBuilder();
		for (int i = 0; i < length; i++) {
			int position = new SecureRandom().nextInt(alphanumeric.length());
			token.append(alphanumeric.charAt(position));
		}
		return token.toString();
	}

	private static Boolean cachedFlagThree = null;
}
