package com.sina.weibo.sdk.a.a;

/**
 * Stand-in for the Weibo SDK's record of the installed Weibo client (obfuscated com.sina.weibo.sdk.a.a.b):
 * its package and version code.
 */
public class b {

    public final String a;

    public final int b;

    b(String packageName, int versionCode) {
        a = packageName;
        b = versionCode;
    }
}
