/*
 * Classifies the active connection from AppContext's ConnectivityManager into one of four
 * constants. No active network gives NET_CNNT_UNKNOWN, and Wi-Fi gives NET_CNNT_WIFI. Mobile gives
 * NET_CNNT_MOBILE or NET_CNNT_WAP depending on the extra info, and any other type stays
 * NET_CNNT_UNKNOWN.
 */
package com.sellatec.max.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.sellatec.max.app.AppContext;

public class NetworkUtils {

    public static final int NET_CNNT_MOBILE = 2;
    public static final int NET_CNNT_UNKNOWN = 0;
    public static final int NET_CNNT_WAP = 3;
    public static final int NET_CNNT_WIFI = 1;

    public static int getNetworkType() {
        int networkType = NET_CNNT_UNKNOWN;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                // A mobile network with empty extra info maps to NET_CNNT_MOBILE.
                networkType = NET_CNNT_MOBILE;
                String extraInfo = networkInfo.getExtraInfo();
                if (!TextUtils.isEmpty(extraInfo)) {
                    // The extra info is lowercased first, so both CMNET and cmnet map to
                    // NET_CNNT_WAP; any other non-empty value stays NET_CNNT_MOBILE.
                    if (extraInfo.toLowerCase().equals("cmnet")) {
                        networkType = NET_CNNT_WAP;
                    } else {
                        networkType = NET_CNNT_MOBILE;
                    }
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                networkType = NET_CNNT_WIFI;
            }
        }
        return networkType;
    }
}
