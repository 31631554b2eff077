/*
 * Opens the add-friend screen on each tap, passing true and the friend_find string resource as
 * arguments.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class DynamicFollowListFindFriendListener implements View.OnClickListener {

    final DynamicFollowListFragment fragment;

    DynamicFollowListFindFriendListener(DynamicFollowListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openFriendAdd(true, fragment.getResources().getString(R.string.friend_find));
    }
}
