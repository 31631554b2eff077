/*
 * Card click handler for a status: when the adapter has a fragment, it opens the status detail
 * screen by status id; otherwise the tap does nothing.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Status;

/**
 * 点击状态的列表项
 */
class StatusClickListener2 implements View.OnClickListener {
    final FriendFindAdapter adapter;
    final Status status;

    StatusClickListener2(FriendFindAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment != null) {
            adapter.fragment.getNavigator().openDynamicDetail(status.getId());
        }
    }
}
