/*
 * Static check of network state through the system ConnectivityManager; getActiveNetworkInfo needs
 * the network-state permission.
 */
package com.avoscloud.leanchatlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connectivity {
    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network at all, so it counts as offline
        // instead of throwing.
        return info != null && info.isConnected();
    }
}
