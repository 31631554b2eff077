/*
 * Reports a comment when its report item is picked from a sheet: the presenter receives the type
 * "StatusComment" with the comment's id and content, and the fragment's loading dialog is shown.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * 选择举报评论
 */
class DynamicDetailCommentReportListener implements SheetItemListener {
    final DynamicDetailFragment fragment;
    final Comment comment;

    DynamicDetailCommentReportListener(DynamicDetailFragment fragment,Comment comment){
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onItemClick(int which) {
        // The dialog is created lazily and stored on the fragment, so listeners sharing this
        // fragment reuse one instance.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.context);
        }

        fragment.getPresenter().reportContent("StatusComment",
                comment.getId(), comment.getContent());
        fragment.loadingDialog.show();
    }
}
