package com.sina.weibo.sdk.util;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's id maker (com.sina.weibo.sdk.util.g): a() a new unique id.
 */
public class g {

    public static String a() {
        return UUID.randomUUID().toString();
    }
}
