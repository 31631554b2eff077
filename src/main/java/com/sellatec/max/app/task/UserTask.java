/*
 * Fetches one user by id and reports the outcome to the shared UserState through setUser, keyed by
 * the request id. It replaces the base onError, so a failed request posts no bus event. Instead,
 * setUser gets the API error code and a null user.
 */
package com.sellatec.max.app.task;

import android.util.Log;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

/**
 * 获取用户信息任务
 */
public class UserTask extends RequestTask<User> {
    @Inject
    UserState state;

    private String userId;

    public UserTask(int requestId, String userId) {
        super(requestId);
        this.userId = userId;
    }

    public User fetchUser() throws ApiException {
        return api.getUserById(userId);
    }

    @Override
    public void onError(ApiException e) {
        Log.e("onGetUserInfoError", e.getMessage());
        state.setUser(getRequestId(), e.getErrorCode(), null);
    }

    /**
     * Success passes the fixed code -100 where onError passes e.getErrorCode().
     */
    public void saveUser(User user) {
        state.setUser(getRequestId(), -100, user);
    }

    @Override
    public void onSuccess(User user) {
        saveUser(user);
    }

    @Override
    public User call() throws ApiException {
        return fetchUser();
    }
}
