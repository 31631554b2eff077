/*
 * Starts playback of a status's video when the video block of its row is tapped; that block is
 * visible only when the video string is non-empty.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Status;

class VideoClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final Status status;

    VideoClickListener(DynamicListAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openVideoPlay(status.getVideo());
    }
}
