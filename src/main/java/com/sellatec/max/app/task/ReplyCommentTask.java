package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

/**
 * Works like PostCommentTask but goes through postStatusComment. The result is stored in the
 * SocialContentView injected as commentState.
 */
public class ReplyCommentTask extends RequestTask<Comment> {
    @Inject SocialContentView commentState;

    private String dynamicId;
    private String replyToId;
    private String commentText;

    public ReplyCommentTask(int requestId, String dynamicId, String replyToId, String commentText) {
        super(requestId);
        this.dynamicId = dynamicId;
        this.replyToId = replyToId;
        this.commentText = commentText;
    }

    public Comment loadComment() throws ApiException {
        return api.addStatusComment(dynamicId, replyToId, commentText);
    }

    public void saveComment(Comment comment) {
        // The comment is filed under the dynamicId supplied at construction.
        commentState.addComment(dynamicId, comment);
    }

    @Override
    public void onSuccess(Comment result) {
        saveComment(result);
    }

    @Override
    public Comment call() throws ApiException {
        return loadComment();
    }
}
