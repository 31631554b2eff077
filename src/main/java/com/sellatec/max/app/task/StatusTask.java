/*
 * Fetches a single status by id and adds it to the shared SocialContentView through addStatus.
 * call() runs fetchStatus, and onSuccess forwards to saveStatus. No request id is passed to the
 * view, so only errors carry it, through the base class.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

/**
 * 获取动态任务
 */
public class StatusTask extends RequestTask<Status> {
    @Inject
    SocialContentView state;

    private final String statusId;

    public StatusTask(int requestId, String statusId) {
        super(requestId);
        this.statusId = statusId;
    }

    public Status fetchStatus() throws ApiException {
        return api.getStatusById(statusId);
    }

    public void saveStatus(Status status) {
        state.addStatus(status);
    }

    @Override
    public void onSuccess(Status status) {
        saveStatus(status);
    }

    @Override
    public Status call() throws ApiException {
        return fetchStatus();
    }
}
