package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

/**
 * Deletes a status (the id is a status id) and, on success, drops it from the injected state.
 */
public class FollowUserTask extends RequestTask<Boolean> {
    @Inject SocialContentView statusState;

    private String statusId;

    public FollowUserTask(int requestId, String statusId) {
        super(requestId);
        this.statusId = statusId;
    }

    public Boolean deleteStatus() throws ApiException {
        return api.deleteStatus(statusId);
    }

    public void removeStatus(Boolean result) {
        // The Boolean result is ignored, so any success drops the status whatever its value.
        statusState.removeStatus(statusId);
    }

    @Override
    public void onSuccess(Boolean result) {
        removeStatus(result);
    }

    @Override
    public Boolean call() throws ApiException {
        return deleteStatus();
    }
}
