package com.sina.weibo.sdk.a;

/**
 * Stand-in for the Weibo SDK's shared text (obfuscated com.sina.weibo.sdk.a.f): c its id, g the text.
 */
public class f {

    public String c;

    public String g;
}
