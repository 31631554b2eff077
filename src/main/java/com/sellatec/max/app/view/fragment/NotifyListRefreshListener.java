package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Manual refresh for the notification list, delegated to the controller.
 */
class NotifyListRefreshListener implements View.OnClickListener {
    final NotifyListFragment fragment;

    NotifyListRefreshListener(NotifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRefresh();
    }
}
