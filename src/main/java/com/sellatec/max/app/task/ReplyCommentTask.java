/*
 * Posts a comment on a status, passing replyToUserId through to addStatusComment. On success, the
 * returned comment is added to the injected SocialContentView. statusId, content and replyToUserId
 * are fixed at construction and sent unchanged. call() makes the request, and onSuccess files the
 * result.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

public class ReplyCommentTask extends RequestTask<Comment> {
    /**
     * It is named commentState, but it has the same SocialContentView type that the status tasks
     * inject as statusState.
     */
    @Inject SocialContentView commentState;

    private String statusId;
    private String content;
    private String replyToUserId;

    public ReplyCommentTask(int requestId, String statusId, String content, String replyToUserId) {
        super(requestId);
        this.statusId = statusId;
        this.content = content;
        this.replyToUserId = replyToUserId;
    }

    public Comment postComment() throws ApiException {
        return api.addStatusComment(statusId, content, replyToUserId);
    }

    public void saveComment(Comment comment) {
        // The comment is filed under the statusId supplied at construction.
        commentState.addComment(statusId, comment);
    }

    @Override
    public void onSuccess(Comment result) {
        saveComment(result);
    }

    @Override
    public Comment call() throws ApiException {
        return postComment();
    }
}
