/*
 * Opens the home page of a status publisher when their avatar in a discover status row is tapped,
 * passing the publisher's id to the fragment's navigator.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

/**
 * 發佈者头像的單擊事件
 */
class PublisherAvatarClickListener implements View.OnClickListener {
    
    final DiscoverAdapter adapter;
    final User user;
    
    PublisherAvatarClickListener(DiscoverAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }
    
    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
