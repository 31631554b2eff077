/*
 * Click handler on a status's video area; it passes the status's video URL to the navigator of
 * StatusAdapter's fragment so the video plays.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Status;

class VideoClickListener2 implements View.OnClickListener{
    final StatusAdapter adapter;
    final Status status;

    VideoClickListener2(StatusAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openVideoPlay(status.getVideo());
    }
}
