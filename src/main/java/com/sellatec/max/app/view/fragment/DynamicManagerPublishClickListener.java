/*
 * Opens the create-dynamic screen from the dynamic manager after two checks: a send already in
 * progress gives a toast, and a missing account opens login instead.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;

class DynamicManagerPublishClickListener implements View.OnClickListener {

    final DynamicManagerFragment fragment;

    DynamicManagerPublishClickListener(DynamicManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 1 表示动态正在发送
        if (fragment.getPresenter().getSendState() == 1) {
            DialogUtils.showToast(fragment.context, "动态正在发送中，请不要重复发送...");
            return;
        }
        // The send check runs first, so a pending send blocks the tap even before the login
        // prompt.
        if (AccountManager.getCurrentAccount() == null) {
            fragment.getNavigator().openLogin(false, false);
            return;
        }
        fragment.getNavigator().openDynamicCreate(null, null);
    }
}
