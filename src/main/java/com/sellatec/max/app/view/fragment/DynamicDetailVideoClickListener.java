/*
 * Opens video playback for the status's video when the bound view is tapped; the video is read
 * from the status at click time, not at construction.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.Status;

class DynamicDetailVideoClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;
    final Status status;

    DynamicDetailVideoClickListener(DynamicDetailFragment fragment,Status status){
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openVideoPlay(status.getVideo());
    }
}
