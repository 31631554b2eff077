/*
 * Click handler on a feed row that opens the detail screen for the bound status by id; the tap is
 * dropped when the adapter has no fragment.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Status;

class StatusClickListener3 implements View.OnClickListener{
    final Status status;
    final StatusAdapter adapter;
    StatusClickListener3(StatusAdapter adapter, Status status){
        this.adapter = adapter;
        this.status = status;
    }
    @Override
    public void onClick(View view) {
        if (adapter.fragment != null) {
            adapter.fragment.getNavigator().openDynamicDetail(status.getId());
        }
    }
}
