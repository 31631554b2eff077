/*
 * Click handler bound to one account: a tap opens the home page for the id of the account given at
 * construction.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.Account;

class LokerIdAccountClickListener implements View.OnClickListener {
    final LokerIdFragment fragment;
    final Account account;

    LokerIdAccountClickListener(LokerIdFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openHomePage(account.getId());
    }
}
