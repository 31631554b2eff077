/*
 * SaveCallback run after unbinding a third-party account: a null AVException toasts success, and
 * any other result logs the message and toasts a fixed failure text.
 */
package com.sellatec.max.app.view.fragment;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;

/**
 * 解绑账号时的回调
 */
class ExternalAccountBindSaveCallback extends SaveCallback {

    final ExternalAccountFragment fragment;

    ExternalAccountBindSaveCallback(ExternalAccountFragment fragment) {super(); this.fragment = fragment;}

    @Override
    public void done(AVException e) {
        if (e == null) {
            DialogUtils.showToast(fragment.getActivity(), "账号解绑成功");
        } else {
            LogUtils.logError("账号解绑失败:" + e.getMessage());
            // The user sees no error detail; the exception message only goes to the log.
            DialogUtils.showToast(fragment.getActivity(), "账号解绑失败");
        }
    }
}
