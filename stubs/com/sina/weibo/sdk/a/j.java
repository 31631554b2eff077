package com.sina.weibo.sdk.a;

/**
 * Stand-in for the Weibo SDK's share message (obfuscated com.sina.weibo.sdk.a.j): c the object shared (d an
 * image, f a text, h a web page).
 */
public class j {

    public Object c;
}
