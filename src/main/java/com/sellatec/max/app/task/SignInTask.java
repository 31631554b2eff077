/*
 * Sets a friend's mark name through the API and, once the call returns without an ApiException,
 * posts a CodeValueState on the bus.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.CodeValueState;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

/**
 * 设置好友备注名任务. Success posts code -100, as the other edit tasks do.
 */
public class SignInTask extends RequestTask<Boolean> {
    @Inject
    UserState userState;

    private String userId;
    private String markName;

    public SignInTask(int requestId, String userId, String markName) {
        super(requestId);
        this.userId = userId;
        this.markName = markName;
    }

    @Override
    public Boolean call() throws ApiException {
        return api.setMarkName(userId, markName);
    }

    @Override
    public void onSuccess(Boolean result) {
        // The event carries this task's request id, so a listener can tell which request finished.
        getBus().post(new CodeValueState(getRequestId(), -100));
    }
}
