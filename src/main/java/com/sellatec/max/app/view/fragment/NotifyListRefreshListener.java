package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Manual refresh for the notification list: the list reloads its rooms and latest system message.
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
