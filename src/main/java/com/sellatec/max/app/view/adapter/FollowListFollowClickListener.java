/*
 * Hands the user of a tapped follow button in a UserListAdapter row to the adapter's
 * UserFollowCallback; unlike the discover follow listeners, it stays attached after the tap.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

/**
 * 关注的单击事件
 */
class FollowListFollowClickListener implements View.OnClickListener {
    
    final UserListAdapter adapter;
    final User user;
    
    FollowListFollowClickListener(UserListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }
    
    @Override
    public void onClick(View view) {
        adapter.callback.followUser(user);
    }
}
