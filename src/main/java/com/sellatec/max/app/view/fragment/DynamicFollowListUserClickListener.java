/*
 * Opens the home page of the user captured at construction when the bound view is tapped, reading
 * the user's id at click time.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.User;

class DynamicFollowListUserClickListener implements View.OnClickListener {

    final DynamicFollowListFragment fragment;
    final User user;

    DynamicFollowListUserClickListener(DynamicFollowListFragment fragment , User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openHomePage(user.getId());
    }
}
