/*
 * Opens the profile of the user whose avatar was tapped in a UserListAdapter row by passing that
 * user's id to the adapter's UserFollowCallback.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

/**
 * 用戶列表
 */
class FollowListAvatarClickListener implements View.OnClickListener {
    
    final UserListAdapter adapter;
    final User user;
    
    FollowListAvatarClickListener(UserListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }
    
    @Override
    public void onClick(View view) {
        adapter.callback.openUserProfile(user.getId());
    }
}
