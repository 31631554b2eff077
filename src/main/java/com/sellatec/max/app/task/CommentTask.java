/*
 * Fetches one page of comments for a status and hands it to the shared SocialContentView. call()
 * runs fetchComments with targetId, page and pageSize. onSuccess passes the list to saveComments,
 * which sends it to the view keyed by scope and targetId.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取回复列表任务
 */
public class CommentTask extends RequestTask<List<Comment>> {
    @Inject
    SocialContentView state;

    private final String targetId;
    private final int page;
    private final int pageSize;
    private final String scope;


    /**
     * objectId is stored as targetId and serves as both the API query and a key for showing. scope
     * is not sent to the API.
     */
    public CommentTask(int requestId, final String scope, final String objectId,
                       final int page, final int pageSize) {
        super(requestId);
        this.targetId = objectId;
        this.page = page;
        this.pageSize = pageSize;
        this.scope = scope;
    }

    public List<Comment> fetchComments() throws ApiException {
        return api.getStatusCommentPage(targetId, page, pageSize);
    }

    @Override
    public void onSuccess(List<Comment> comments) {
        saveComments(comments);
    }

    public void saveComments(List<Comment> comments) {
        state.showComments(scope, targetId, comments);
    }

    @Override
    public List<Comment> call() throws ApiException {
        return fetchComments();
    }
}
