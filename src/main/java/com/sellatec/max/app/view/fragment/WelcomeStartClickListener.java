/*
 * Leaves the welcome screen. With a current account it opens the main screen with
 * "intent_key_welcome" and "intent_none", otherwise it opens the login screen; either way it then
 * finishes the hosting activity.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.AccountManager;

class WelcomeStartClickListener implements View.OnClickListener {

    final WelcomeFragment fragment;

    WelcomeStartClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AccountManager.getCurrentAccount() != null) {
            fragment.getNavigator().openMain("intent_key_welcome", "intent_none");
        } else {
            fragment.getNavigator().openLogin(true, false);
        }
        fragment.getActivity().finish();
    }

}
