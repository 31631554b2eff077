package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

/**
 * Follows a user and, on success, marks that user as followed in the injected state.
 */
public class FollowUserTask extends RequestTask<Boolean> {
    @Inject SocialContentView statusState;

    private String userId;

    public FollowUserTask(int requestId, String userId) {
        super(requestId);
        this.userId = userId;
    }

    public Boolean followUser() throws ApiException {
        return api.followUser(userId);
    }

    public void saveFollow(Boolean result) {
        // The Boolean result is ignored, so any success marks the user whatever its value.
        statusState.markFollowed(userId);
    }

    @Override
    public void onSuccess(Boolean result) {
        saveFollow(result);
    }

    @Override
    public Boolean call() throws ApiException {
        return followUser();
    }
}
