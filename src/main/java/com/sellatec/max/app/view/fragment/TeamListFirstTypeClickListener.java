package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.AccountManager;

class TeamListFirstTypeClickListener implements View.OnClickListener {

    final TeamListFragment fragment;

    TeamListFirstTypeClickListener(TeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Without an account, login opens instead. The loading dialog shows and currentType is set to 1
        // before loadList runs.
        if (AccountManager.getCurrentAccount() == null) {
            fragment.getNavigator().openLogin(false, false);
        } else {
            fragment.pageHelper.show();
            fragment.currentType = 1;
            fragment.getPresenter().loadList();
        }
    }
}
