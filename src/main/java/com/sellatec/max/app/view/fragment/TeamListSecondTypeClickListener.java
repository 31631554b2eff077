package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.AccountManager;

class TeamListSecondTypeClickListener implements View.OnClickListener {

    final TeamListFragment fragment;

    TeamListSecondTypeClickListener(TeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without an account, login opens instead. The loading dialog shows and currentType is set to 2
        // before loadList runs.
        if (AccountManager.getCurrentAccount() == null) {
            fragment.getNavigator().openLogin(false, false);
        } else {
            fragment.pageHelper.show();
            fragment.currentType = 2;
            fragment.getPresenter().loadList();
        }
    }
}
