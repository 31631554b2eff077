/*
 * Sheet item that asks the presenter to report a comment under the type string ActivityComment,
 * with the comment id and its content. No loading dialog is shown, unlike the activity report.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelDetailCommentReportListener implements SheetItemListener {

    final TravelDetailFragment fragment;

    final Comment comment;

    TravelDetailCommentReportListener(TravelDetailFragment f, Comment c) {
        fragment = f;
        comment = c;
    }

    @Override
    public void onItemClick(int position) {
        CityListHost router = fragment.getPresenter();
        router.reportComment("ActivityComment", comment.getId(), comment.getContent());
    }
}
