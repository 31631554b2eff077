package com.sina.weibo.sdk.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.c.e;

/**
 * Stand-in for the Weibo SDK's lookup of the Weibo client (obfuscated com.sina.weibo.sdk.a.a.a), through the
 * package manager.
 */
public class a {

    /** The installed Weibo client, or null when there is none. */
    public static b a(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return new b(info.packageName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the package's main activity is signed as the Weibo client (the first commit's e.a checks it). */
    public static boolean b(Context context, String packageName) {
        return e.a(context, new Intent(Intent.ACTION_MAIN).setPackage(packageName));
    }
}
