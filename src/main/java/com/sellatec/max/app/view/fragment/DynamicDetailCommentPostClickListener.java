/*
 * Opens the comment menu for the dynamic itself when a user is logged in, and sends the user to
 * login otherwise.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.AccountManager;

class DynamicDetailCommentPostClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;

    DynamicDetailCommentPostClickListener(DynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stores the current account on the fragment; a null account means nobody is logged in, so
        // login opens instead.
        fragment.account = AccountManager.getCurrentAccount();
        if (fragment.account == null) {
            fragment.getNavigator().openLogin(false, false);
            return;
        }

        fragment.showCommentMenu(null, "dynamic");
    }
}
