package com.sina.weibo.sdk.b;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's sign-in listener (obfuscated com.sina.weibo.sdk.b.d).
 */
public interface d {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
