package com.sina.weibo.sdk.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the Weibo SDK's shared web page (obfuscated com.sina.weibo.sdk.a.h): c its id, d the title, e the
 * description, a_3 the URL, g the default text, and a thumbnail.
 */
public class h {

    public String c;

    public String d;

    public String e;

    public String a_3;

    public String g;

    Bitmap thumbnail;

    public void a(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
