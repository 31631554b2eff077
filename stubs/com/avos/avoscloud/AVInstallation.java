package com.avos.avoscloud;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the cloud SDK's AVInstallation: this device's "_Installation" object, known to the
 * in-process server (CloudServer) by an installation id kept in the app's preferences.
 */
public class AVInstallation extends AVObject {

    static AVInstallation current;

    public AVInstallation() {
        super("_Installation");
    }

    public static AVInstallation getCurrentInstallation() {
        if (current == null) {
            SharedPreferences prefs = AVOSCloud.prefs();
            String installationId = prefs.getString("installationId", null);
            if (installationId == null) {
                installationId = UUID.randomUUID().toString();
                prefs.edit().putString("installationId", installationId).apply();
            }
            current = new AVInstallation();
            current.put("installationId", installationId);
            current.put("deviceType", "android");
        }
        return current;
    }
}
