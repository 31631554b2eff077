/*
 * Answers whether a user query matched anything: a null or empty result list gives
 * onSuccess(false), one or more users give true, and a query error is passed unwrapped to onError.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * 检测用户是否存在的回调
 */
class UserExistCallback extends FindCallback<AVUser> {

    final CloudApiImpl api;
    final ApiCallback callback;

    UserExistCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(List<AVUser> result, AVException e) {
        if (e == null) {
            if (result != null && result.size() > 0) {
                callback.onSuccess(true);
            } else {
                callback.onSuccess(false);
            }
        } else {
            callback.onError(e);
        }
    }
}
