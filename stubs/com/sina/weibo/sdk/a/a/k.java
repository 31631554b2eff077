package com.sina.weibo.sdk.a.a;

import com.sina.weibo.sdk.a.j;

/**
 * Stand-in for the Weibo SDK's share request (obfuscated com.sina.weibo.sdk.a.a.k): a the transaction, b the
 * message.
 */
public class k {

    public String a;

    public j b;
}
