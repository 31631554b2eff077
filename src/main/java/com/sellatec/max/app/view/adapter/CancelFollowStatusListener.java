/*
 * Handles a tap on the follow button of a status row whose publisher is already followed: it asks
 * the fragment's presenter to unfollow that publisher, then removes itself from the button so that
 * further taps send no second request.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.Button;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

/**
 * 动态中取消关注的单击事件
 */
class CancelFollowStatusListener implements View.OnClickListener {
    
    final DiscoverAdapter adapter;
    final Status status;
    final Button button;
    
    CancelFollowStatusListener(DiscoverAdapter adapter, Status status, Button button) {
        this.adapter = adapter;
        this.status = status;
        this.button = button;
    }
    
    @Override
    public void onClick(View v) {
        adapter.fragment.getPresenter().unfollowUser(status.getPublisher());
        button.setOnClickListener(null);
    }
}
