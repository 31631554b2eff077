/*
 * Opens the detail page of a status when its discover row is tapped, using the status id, and does
 * nothing if the adapter holds no fragment.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Status;

/**
 * 發佈动态的单击事件
 */
class StatusItemClickListener implements View.OnClickListener {

    final DiscoverAdapter adapter;
    final Status status;

    StatusItemClickListener(DiscoverAdapter discoverAdapter, Status status) {
        this.adapter = discoverAdapter;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        if (adapter.fragment != null) {
            adapter.fragment.getNavigator().openDynamicDetail(status.getId());
        }
    }
}
