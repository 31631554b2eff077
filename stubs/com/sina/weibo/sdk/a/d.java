package com.sina.weibo.sdk.a;

/**
 * Stand-in for the Weibo SDK's shared image (obfuscated com.sina.weibo.sdk.a.d): c its id, h the image file.
 */
public class d {

    public String c;

    public String h;
}
