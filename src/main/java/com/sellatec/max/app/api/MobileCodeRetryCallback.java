/*
 * Reports the same way as MobileCodeCallback: true on success, and on failure the unwrapped
 * AVException goes to onError; done does not use the stored api field.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

/**
 * 请求手机验证码回调
 */
class MobileCodeRetryCallback extends RequestMobileCodeCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    MobileCodeRetryCallback(CloudApiImpl api, ApiCallback callback) {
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
