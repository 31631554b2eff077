/*
 * Likes a status through the API, then routes the returned Status by action. A detail action
 * stores it in the injected SocialContentView. Two list actions post a StatusTextState event on
 * the inherited bus.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;
import com.sellatec.max.app.state.StatusTextState;

import javax.inject.Inject;

public class StatusUpdateTask extends RequestTask<Status> {
    @Inject SocialContentView statusState;

    private int type;
    private String statusId;
    private String action;

    public StatusUpdateTask(int type, String action, String statusId) {
        // type doubles as the request id, so two tasks created with the same type share one id.
        super(type);
        this.type = type;
        this.statusId = statusId;
        this.action = action;
    }

    public Status likeStatus() throws ApiException {
        return api.likeStatus(statusId);
    }

    // The detail screen updates the state directly; list screens are notified through the bus
    public void dispatchStatus(Status status) {
        // A null action throws NullPointerException here. Any action other than the three listed
        // leaves both the state and the bus untouched.
        if (action.equals("dynamicDetail")) {
            statusState.addStatusForUser(statusId, status);
        } else if (action.equals("dynamicList")) {
            // The event carries type, statusId and the new Status, so listeners can match it to
            // their own entry.
            getBus().post(new StatusTextState(type, statusId, status));
        } else if (action.equals("findFollow")) {
            getBus().post(new StatusTextState(type, statusId, status));
        }
    }

    @Override
    public void onSuccess(Status result) {
        dispatchStatus(result);
    }

    @Override
    public Status call() throws ApiException {
        return likeStatus();
    }
}
