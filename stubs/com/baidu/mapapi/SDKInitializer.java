package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer. The SDK's engine is not rebuilt: it keeps the application
 * context, which GeoCoder hands on to Android's Geocoder.
 */
public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
