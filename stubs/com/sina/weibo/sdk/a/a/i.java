package com.sina.weibo.sdk.a.a;

import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's share API (obfuscated com.sina.weibo.sdk.a.a.i). Sharing goes through the Weibo
 * client's share screen, and the client is not installed here: the app cannot register, no request is sent,
 * and so no response comes back to hand on.
 */
public class i {

    /** Registers the app with the Weibo client: false, as there is none. */
    public boolean a() {
        return false;
    }

    /** Hands a response from the Weibo client to the handler: false, as none is sent here. */
    public boolean a(Intent intent, h handler) {
        return false;
    }

    /** Sends the request to the Weibo client: false, as there is none. */
    public boolean a(k request) {
        return false;
    }
}
