/*
 * Opens the home page of a suggested user when their avatar in a discover user row is tapped,
 * passing the user's id to the fragment's navigator.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

/**
 * 用戶头像的单击事件
 */
class UserAvatarClickListener implements View.OnClickListener {
    
    final DiscoverAdapter adapter;
    final User user;
    
    UserAvatarClickListener(DiscoverAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }
    
    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
