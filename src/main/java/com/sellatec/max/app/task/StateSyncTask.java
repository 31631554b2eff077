/*
 * Deletes a comment of a given type on the server, then removes it from AppStateStore. call()
 * returns the Boolean from deleteComment(), and onSuccess() passes it to applyState().
 * applyState() calls removeComment with sessionId, type, commentId and targetId.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.AppStateStore;

import javax.inject.Inject;

/**
 * Deletes the comment through the api, then removes it from AppStateStore through chatState.
 */
public class StateSyncTask extends RequestTask {

    @Inject
    AppStateStore chatState;

    private String type;

    private String commentId;

    /**
     * Never sent to the api; it only helps removeComment locate the comment in local state.
     */
    private String targetId;

    private int sessionId;

    public StateSyncTask(int sessionId, String type, String commentId, String targetId) {
        super(sessionId);
        this.sessionId = sessionId;
        this.type =  type;
        this.commentId = commentId;
        this.targetId = targetId;
    }

    public Boolean deleteComment() throws ApiException{
        return api.deleteComment(type, commentId);
    }

    /**
     * The removal runs on every success callback; this method does not read the Boolean.
     */
    public void applyState(Boolean result){
            chatState.removeComment(sessionId, type, commentId, targetId);
    }

    @Override
    public void onSuccess(Object result) {
        applyState((Boolean)result);
    }

    @Override
    public Object call() throws ApiException {
        return deleteComment();
    }
}
