/*
 * Opens the detail screen of a status when its row is tapped.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Status;

class StatusClickListener implements View.OnClickListener{
    final DynamicListAdapter adapter;
    final Status status;

    StatusClickListener(DynamicListAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other listeners here, this one checks for a missing fragment; without one,
        // the tap does nothing.
        if(adapter.fragment != null) {
            adapter.fragment.getNavigator().openDynamicDetail(status.getId());
        }
    }
}
