package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

/**
 * Posts a comment on an activity with replyToUserId passed through. On success, it adds the returned
 * comment to TravelState.
 */
public class PostCommentTask extends RequestTask<Comment> {
    @Inject  TravelState travelState;

    private String activityId;
    private String content;
    private String replyToUserId;

    public PostCommentTask(int requestId, String activityId, String content, String replyToUserId) {
        super(requestId);
        this.activityId = activityId;
        this.content = content;
        this.replyToUserId = replyToUserId;
    }

    public Comment postComment() throws ApiException {
        return api.addActivityComment(activityId, content, replyToUserId);
    }

    public void saveComment(Comment comment) {
        // The comment is filed under the activityId given at construction, not under anything read
        // from the returned comment.
        travelState.addActivityComment(activityId, comment);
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
