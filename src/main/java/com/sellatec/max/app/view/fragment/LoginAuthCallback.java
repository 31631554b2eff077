package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.AuthException;
import com.sellatec.max.app.util.DialogUtils;

class LoginAuthCallback implements AuthCallback {
    final LoginFragment fragment;

    LoginAuthCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(AuthException authException) {
        // A null exception means success. The IM setup runs even if the fragment is detached. The
        // main screen is opened and the activity finished only while it is attached.
        if (authException == null) {
            AccountManager.settingIM();
            if (fragment.getActivity() != null) {
                fragment.getNavigator().openMain("intent_key_login", "intent_none");
                fragment.getActivity().finish();
            }
        } else {
            DialogUtils.showToast(fragment.getActivity(), "第三方登录失败：" + authException.getMessage());
        }
    }
}
