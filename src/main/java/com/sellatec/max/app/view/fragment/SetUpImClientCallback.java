/*
 * Completion callback for an IM client call made from the setup fragment. Its done method ignores
 * both the returned client and the exception.
 */
package com.sellatec.max.app.view.fragment;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

class SetUpImClientCallback extends AVIMClientCallback {

    final SetUpFragment fragment;

    SetUpImClientCallback(SetUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVIMClient avimClient, AVIMException e) {
        // 结果无需处理
    }
}
