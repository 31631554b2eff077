package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ Connect SDK's Tencent. The QQ client is not installed here and its sign-in service is
 * not rebuilt: login and share answer the listener with an error, and no one is ever signed in (no token,
 * no open id).
 */
public class Tencent {

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(notInstalled());
    }

    /** A login result comes only from the QQ client, so there is none to take. */
    public void handleLoginData(Intent data, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    private static UiError notInstalled() {
        return new UiError(-1, "QQ is not installed", null);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** No one is signed in: no access token, no open id, no time left. */
    public String getAccessToken() {
        return null;
    }

    public String getOpenId() {
        return null;
    }

    /** Seconds until the token expires. */
    public long getExpiresIn() {
        return 0;
    }
}
