/*
 * Sheet item for the delete action on a comment. It shares the fragment's lazily created
 * loadingView with the activity report item.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * Deletes a comment under the type "activity", sending the comment id and the activity id.
 */
class TravelDetailCommentShareListener implements SheetItemListener {

    final TravelDetailFragment fragment;

    final Comment comment;

    TravelDetailCommentShareListener(TravelDetailFragment f, Comment c) {
        fragment = f;
        comment = c;
    }

    @Override
    public void onItemClick(int position) {
        // The dialog is built on first use and reused afterwards, so repeated taps show the same
        // instance.
        if (fragment.loadingView == null) {
            fragment.loadingView = new LoadingDialog(fragment.context);
        }
        CityListHost router = fragment.getPresenter();
        router.deleteComment("activity", comment.getId(), fragment.activityId);
        // Shown only after the request is issued; nothing in this class dismisses it.
        fragment.loadingView.show();
    }
}
