/*
 * Handles a tap on the follow button of a suggested-user row that is not yet followed: it asks the
 * fragment's presenter to follow that user, then detaches itself so that repeated taps send
 * nothing more.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.Button;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

/**
 * 关注的单击事件
 */
class FollowUserListener implements View.OnClickListener {
    
    final DiscoverAdapter adapter;
    final User user;
    final Button button;
    
    FollowUserListener(DiscoverAdapter adapter, User user, Button button) {
        this.adapter = adapter;
        this.user = user;
        this.button = button;
    }
    
    @Override
    public void onClick(View v) {
        adapter.fragment.getPresenter().followUser(user);
        button.setOnClickListener(null);
    }
}
