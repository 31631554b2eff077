package com.sina.weibo.sdk.a.a;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's share API factory (obfuscated com.sina.weibo.sdk.a.a.q).
 */
public class q {

    public static i a(Context context, String appKey, boolean checkSignature) {
        return new i();
    }
}
