package com.sina.weibo.sdk.b;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK's OAuth2 access token (obfuscated com.sina.weibo.sdk.b.a_2): read from a sign-in
 * result's values (access_token, refresh_token, uid, expires_in seconds) or from the JSON the app keeps it
 * as (AccessTokenKeeper: access_token, refresh_token, uid, expire_in as epoch milliseconds).
 */
public class a_2 {

    private String token;

    private String refreshToken;

    private String uid;

    private long expiresTime;

    public static a_2 a(Bundle values) {
        a_2 t = new a_2();
        t.token = values.getString("access_token");
        t.refreshToken = values.getString("refresh_token");
        t.uid = values.getString("uid");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        return t;
    }

    /** Null when the text is no JSON object. */
    public static a_2 a(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            a_2 t = new a_2();
            t.token = obj.optString("access_token", null);
            t.refreshToken = obj.optString("refresh_token", null);
            t.uid = obj.optString("uid", null);
            t.expiresTime = obj.optLong("expire_in");
            return t;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Whether the token is there and not expired. */
    public boolean a() {
        // Unlike the Weibo SDK's isSessionValid, which also needs a non-zero expiry time still in
        // the future, an unknown expiry of 0 counts as valid here.
        return !TextUtils.isEmpty(token) && (expiresTime == 0 || expiresTime > System.currentTimeMillis());
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }

    public String d() {
        return refreshToken;
    }

    /** When the token expires, in epoch milliseconds (0: not known). */
    public long e() {
        return expiresTime;
    }
}
