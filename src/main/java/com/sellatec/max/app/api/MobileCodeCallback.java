/*
 * Reports an SMS code request: success passes true to onSuccess, and a failure passes the raw
 * AVException to onError without the newApiException wrapping used by the conversation callbacks.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

/**
 * 请求手机验证码回调
 */
class MobileCodeCallback extends RequestMobileCodeCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    MobileCodeCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            callback.onSuccess(true);
        } else {
            callback.onError(e);
        }
    }

}
