/*
 * Gets connection paused and resume events from the IM client and takes no action on either of
 * them.
 */
package com.sellatec.max.app.im;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMClientEventHandler;

public class IMClientHandler extends AVIMClientEventHandler {
    @Override
    public void onConnectionPaused(AVIMClient client) {

    }

    @Override
    public void onConnectionResume(AVIMClient client) {

    }
}
