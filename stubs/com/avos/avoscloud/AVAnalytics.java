package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the cloud SDK's AVAnalytics: each page's time on screen is saved to the in-process
 * server (CloudServer) as an "_AnalyticsPage" object; online parameters are read from the server's
 * "_OnlineConfig" objects ({key, value}) into the app's preferences by updateOnlineConfig.
 */
public class AVAnalytics {

    private static final Map<Context, Long> resumedAt = new WeakHashMap<>();

    public static void onResume(Context context) {
        resumedAt.put(context, SystemClock.elapsedRealtime());
    }

    public static void onPause(Context context) {
        Long start = resumedAt.remove(context);
        if (start != null) {
            AVObject page = new AVObject("_AnalyticsPage");
            page.put("page", context.getClass().getName());
            page.put("duration", SystemClock.elapsedRealtime() - start);
            page.saveInBackground();
        }
    }

    /**
     * Accepted: the stand-in sends no crash reports.
     */
    public static void enableCrashReport(Context context, boolean enabled) {
    }

    public static void updateOnlineConfig(Context context) {
        AVOSCloud.inBackground(() -> {
            SharedPreferences.Editor editor = AVOSCloud.prefs().edit();
            for (AVObject param : new AVQuery<>("_OnlineConfig").limit(-1).find()) {
                editor.putString("onlineConfig." + param.getString("key"), String.valueOf(param.get("value")));
            }
            editor.apply();
            return null;
        }, null);
    }

    /**
     * The value read by the last updateOnlineConfig, or null.
     */
    public static String getConfigParams(Context context, String key) {
        return AVOSCloud.prefs().getString("onlineConfig." + key, null);
    }
}
