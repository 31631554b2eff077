/*
 * Runnable posted by DynamicDetailCommentMentionListener that starts a reply on its fragment
 * addressed to the publisher of that listener's comment.
 */
package com.sellatec.max.app.view.fragment;

/**
 * 回复评论的发布者
 */
class DynamicDetailDelayedMentionTask implements Runnable{
    final DynamicDetailCommentMentionListener parent;

    DynamicDetailDelayedMentionTask(DynamicDetailCommentMentionListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.startReply(parent.comment.getPublisher());
    }
}
