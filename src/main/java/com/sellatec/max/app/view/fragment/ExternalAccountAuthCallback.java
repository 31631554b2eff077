/*
 * Receives the result of binding a third-party account, refreshes the fragment's bind state, and
 * toasts success or the failure message.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.AuthException;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;

/**
 * 绑定第三方账号时的回调
 */
class ExternalAccountAuthCallback implements AuthCallback {

    final ExternalAccountFragment fragment;

    ExternalAccountAuthCallback(ExternalAccountFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(AuthException e) {
        // Refresh runs first and on both paths, so the shown bind state is reloaded even when
        // binding fails.
        fragment.refreshBindState();
        // A null exception means success; otherwise its message is both logged and shown.
        if (e != null) {
            LogUtils.logError("账号绑定失败：" + e.getMessage());
            DialogUtils.showToast(fragment.getActivity(), "账号绑定失败：" + e.getMessage());
        } else {
            DialogUtils.showToast(fragment.getActivity(), "账号绑定成功");
        }
    }
}
