package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

class DynamicDetailCommentShareListener implements SheetItemListener {

    final DynamicDetailFragment fragment;
    final Comment comment;

    DynamicDetailCommentShareListener(DynamicDetailFragment fragment, Comment comment){
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onItemClick(int which) {
        // Deletes under type "dynamic" with both the comment id and the fragment's dynamicId; the
        // sheet index is ignored.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.context);
        }

        fragment.getPresenter().deleteComment("dynamic", comment.getId(), fragment.dynamicId);
        fragment.loadingDialog.show();
    }
}
