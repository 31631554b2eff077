/*
 * Sheet item that sets the fragment's reply target to the comment's publisher after a 100 ms
 * delay. The Handler is bound to the looper of the thread that handles the tap.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Handler;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelDetailCommentPublisherListener implements SheetItemListener {

    final TravelDetailFragment fragment;

    final Comment comment;

    TravelDetailCommentPublisherListener(TravelDetailFragment f, Comment c) {
        fragment = f;
        comment = c;
    }

    @Override
    public void onItemClick(int position) {
        new Handler().postDelayed(new TravelDetailCommentPublisherTask(this), 100L);
    }
}
