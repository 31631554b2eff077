package com.sina.weibo.sdk.b;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's app credentials for sign-in (obfuscated com.sina.weibo.sdk.b.b): app key,
 * redirect URL and scope. No sign-in service here reads them (see b.a.a).
 */
public class b {

    public b(Context context, String appKey, String redirectUrl, String scope) {
    }
}
