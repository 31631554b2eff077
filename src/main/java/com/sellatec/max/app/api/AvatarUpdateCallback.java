/*
 * Receives the result of saving the avatar: a failure goes straight to the Boolean callback, and
 * success starts a background fetch whose callback is given this object so it can reach api and
 * callback.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;

/**
 * 头像保存后的回调: on success the current user is fetched again, and UserFollowCallback reports
 * and stores it.
 */
class AvatarUpdateCallback extends SaveCallback {

    final CloudApiImpl api;
    final ApiCallback<Boolean> callback;

    AvatarUpdateCallback(CloudApiImpl api, ApiCallback<Boolean> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            AVUser user = AVUser.getCurrentUser();
            user.fetchInBackground(new UserFollowCallback(this, user));
        } else {
            callback.onError(e);
        }
    }
}
