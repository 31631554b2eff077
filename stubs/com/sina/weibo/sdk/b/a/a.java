package com.sina.weibo.sdk.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.b.d;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's single sign-on handler (obfuscated com.sina.weibo.sdk.b.a.a). It signs in through
 * the Weibo client's sign-on service, bound with the first commit's connection b, which reads the token and uid
 * from it. Without the client (as here) it takes the web sign-in, which is not rebuilt: that answers the
 * listener with an error. Nothing signs anyone in.
 */
public class a {

    /** The web sign-in the handler falls back to. */
    static class Web {
        void a(d listener) {
            listener.onWeiboException(new WeiboException("The Weibo client is not installed"));
        }
    }

    final Activity c;

    final ServiceConnection e_3 = new b(this);

    final Web a_3 = new Web();

    d b;

    public a(Activity activity, com.sina.weibo.sdk.b.b authInfo) {
        c = activity;
    }

    /** Signs in, with the outcome going to the listener. */
    public void a(d listener) {
        b = listener;
        com.sina.weibo.sdk.a.a.b client = com.sina.weibo.sdk.a.a.a.a(c);
        Context context = c.getApplicationContext();
        if (client == null
                || !context.bindService(new Intent().setPackage(client.a), e_3, Context.BIND_AUTO_CREATE)) {
            a_3.a(b);
        }
    }

    /** The token comes over the client's service, not as an activity result: there is none to take. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** Hands the client's token and uid to the listener; false when the client gave none. */
    static boolean access$2700(a handler, String token, String uid) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            return false;
        }
        Bundle values = new Bundle();
        values.putString("access_token", token);
        values.putString("uid", uid);
        handler.b.onComplete(values);
        return true;
    }
}
