/*
 * Follow-button handler for a signed-in user: it asks the fragment's presenter to follow the
 * status publisher and shows the adapter's loading dialog.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.Button;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.view.ui.callback.UserPresenter;

class FollowListener implements View.OnClickListener {
    final FriendFindAdapter adapter;
    final Status status;
    final Button button;

    FollowListener(FriendFindAdapter adapter, Status status, Button button) {
        this.adapter = adapter;
        this.status = status;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getPresenter().followUser(status.getPublisher());
        adapter.followDialog.show();
        // Detaching the listener stops repeated taps from sending more follow requests; the button
        // gets a fresh listener only when its row is bound again.
        button.setOnClickListener(null);
    }
}
