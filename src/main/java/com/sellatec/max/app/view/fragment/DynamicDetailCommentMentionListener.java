/*
 * Handles the sheet item for replying to a comment by posting a DynamicDetailDelayedMentionTask,
 * which later starts a reply on the fragment to the comment's publisher.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Handler;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * 选择回复评论
 */
class DynamicDetailCommentMentionListener implements SheetItemListener {

    final DynamicDetailFragment fragment;
    /**
     * The comment whose publisher the delayed task replies to; that task reads it through this
     * listener.
     */
    final Comment comment;

    DynamicDetailCommentMentionListener(DynamicDetailFragment fragment, Comment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onItemClick(int which) {
        // 延迟 100ms 后再回复评论的发布者
        new Handler().postDelayed(new DynamicDetailDelayedMentionTask(this), 100);
    }
}
