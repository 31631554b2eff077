/*
 * Follows the given user through the presenter on each tap and shows stateView2 straight after
 * issuing the request.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.User;

class DynamicFollowListFollowListener implements View.OnClickListener {

    final DynamicFollowListFragment fragment;
    final User user;

    DynamicFollowListFollowListener(DynamicFollowListFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().followUser(user);
        fragment.stateView2.show();
    }
}
