package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cloud SDK's PushService: keeps the activity that push notices open in the
 * app's preferences, and the subscribed channels in the installation's "channels".
 */
public class PushService {

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        AVOSCloud.prefs().edit().putString("defaultPushCallback", cls.getName()).apply();
    }

    public static void unsubscribe(Context context, String channel) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        List<Object> channels = new ArrayList<>();
        if (installation.get("channels") instanceof List) {
            channels.addAll((List<?>) installation.get("channels"));
        }
        channels.remove(channel);
        installation.put("channels", channels);
    }
}
