package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.AppStateStore;

import javax.inject.Inject;

/**
 * Checks key and value with the api, then updates AppStateStore through chatState.
 */
public class StateSyncTask extends RequestTask {

    @Inject
    AppStateStore chatState;

    private String key;

    private String value;

    private String extra;

    private int sessionId;

    /**
     * sessionId is both the request id passed to super and the session given to removeComment.
     */
    public StateSyncTask(int sessionId, String key, String value, String extra) {
        super(sessionId);
        this.sessionId = sessionId;
        this.key =  key;
        this.value = value;
        this.extra = extra;
    }

    public Boolean checkState() throws ApiException{
        return api.deleteComment(key, value);
    }

    public void applyState(Boolean result){
            chatState.removeComment(sessionId, key, value, extra);
    }

    @Override
    public void onSuccess(Object result) {
        applyState((Boolean)result);
    }

    @Override
    public Object call() throws ApiException {
        return checkState();
    }
}
