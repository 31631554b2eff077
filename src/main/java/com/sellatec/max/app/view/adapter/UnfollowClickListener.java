/*
 * Unfollow-button handler: it asks the fragment's presenter to unfollow the status publisher and
 * shows the adapter's loading dialog.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.Button;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.view.ui.callback.UserPresenter;

class UnfollowClickListener implements View.OnClickListener {
    final FriendFindAdapter adapter;
    final Status status;
    final Button button;

    UnfollowClickListener(FriendFindAdapter adapter, Status status, Button button) {
        this.adapter = adapter;
        this.status = status;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // 取消关注的逻辑
        adapter.fragment.getPresenter().unfollowUser(status.getPublisher());
        adapter.followDialog.show();
        // Clearing the listener blocks duplicate unfollow requests until the row is bound again.
        button.setOnClickListener(null);
    }
}
