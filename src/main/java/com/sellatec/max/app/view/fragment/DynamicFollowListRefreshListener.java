/*
 * Asks the follow list's presenter to refresh on each tap; the tapped view itself is not used.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class DynamicFollowListRefreshListener implements View.OnClickListener {

    final DynamicFollowListFragment fragment;

    DynamicFollowListRefreshListener(DynamicFollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().refresh();
    }
}
