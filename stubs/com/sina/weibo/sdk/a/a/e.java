package com.sina.weibo.sdk.a.a;

/**
 * Stand-in for the Weibo SDK's share response (obfuscated com.sina.weibo.sdk.a.a.e): b the error code (0 done,
 * 1 cancelled, 2 failed), c the error message.
 */
public class e {

    public int b;

    public String c;
}
