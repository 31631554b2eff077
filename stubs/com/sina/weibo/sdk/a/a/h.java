package com.sina.weibo.sdk.a.a;

/**
 * Stand-in for the Weibo SDK's share response handler (obfuscated com.sina.weibo.sdk.a.a.h).
 */
public interface h {

    void onResponse(e response);
}
