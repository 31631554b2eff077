package com.tencent.connect.auth;

/**
 * Stand-in for the QQ Connect SDK's QQToken: the app's QQ credentials, here only its app id, as no one
 * signs in.
 */
public class QQToken {

    final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
