/*
 * Receives the result of the client open and close calls and ignores both the client and any
 * error.
 */
package com.sellatec.max.app.im;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

public class IMClientCallback extends AVIMClientCallback {
    @Override
    public void done(AVIMClient avimClient, AVIMException e) {
        //Leave blank
    }
}
