/*
 * offset and limit are fixed when the task is built, so every page needs a new task. call passes
 * them with activityId to getActivityCommentPage. onSuccess hands the comments to TravelState
 * keyed by activityId alone, without the offset.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取一页活动评论任务
 */
public class CommentListTask extends RequestTask<List<Comment>> {
    @Inject
    TravelState travelState;

    private String activityId;
    private int offset;
    private int limit;

    public CommentListTask(int requestId, String activityId, int offset, int limit) {
        super(requestId);
        this.activityId = activityId;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public List<Comment> call() throws ApiException {
        return api.getActivityCommentPage(activityId, offset, limit);
    }

    @Override
    public void onSuccess(List<Comment> comments) {
        travelState.setComments(activityId, comments);
    }
}
