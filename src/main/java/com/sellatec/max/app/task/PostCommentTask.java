package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

/**
 * Posts a comment on an activity with replyToId passed through. On success, it adds the returned
 * comment to TravelState.
 */
public class PostCommentTask extends RequestTask<Comment> {
    @Inject  TravelState travelState;

    private String dynamicId;
    private String replyToId;
    private String commentText;

    public PostCommentTask(int requestId, String dynamicId, String replyToId, String commentText) {
        super(requestId);
        this.dynamicId = dynamicId;
        this.replyToId = replyToId;
        this.commentText = commentText;
    }

    public Comment postComment() throws ApiException {
        return api.addActivityComment(dynamicId, replyToId, commentText);
    }

    public void saveComment(Comment comment) {
        // The comment is filed under the dynamicId given at construction, not under anything read
        // from the returned comment.
        travelState.addActivityComment(dynamicId, comment);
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
