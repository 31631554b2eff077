package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * The latest-system-message header of the notification list: opens the system message list.
 */
class NotifyListRefreshListener implements View.OnClickListener {
    final NotifyListFragment fragment;

    NotifyListRefreshListener(NotifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openSystemList();
    }
}
