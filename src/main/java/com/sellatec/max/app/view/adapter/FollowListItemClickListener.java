/*
 * Reports a tap on a whole UserListAdapter row to the adapter's UserFollowCallback, passing that
 * row user's id.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

/**
 *用戶列表的单击事件
 */
class FollowListItemClickListener implements View.OnClickListener {
    
    final UserListAdapter adapter;
    final User user;
    
    FollowListItemClickListener(UserListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }
    
    @Override
    public void onClick(View view) {
        adapter.callback.onUserItemClick(user.getId());
    }
}
