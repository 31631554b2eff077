/*
 * Follow-button handler used when no account is signed in; a tap only asks the adapter's fragment
 * to refresh.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final FriendFindAdapter adapter;

    FollowClickListener(FriendFindAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.onRefresh();
    }
}
