/*
 * Logs in with account and password through the api and records the outcome in the injected
 * UserState through setLoginResult.
 */
package com.sellatec.max.app.task;

import android.util.Log;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

public class UserLoginTask extends RequestTask {
    @Inject
    UserState userState;
    private String account, password;

    public UserLoginTask(int requestCode, String account, String password) {
        super(requestCode);
        this.account = account;
        this.password = password;
    }

    @Override
    public Object call() throws ApiException {
        return login();
    }

    /**
     * Whatever api.login returns is discarded; reaching the return means it did not throw, so the
     * value is always true.
     */
    public Boolean login() throws ApiException {
        api.login(account, password);
        return true;
    }

    @Override
    public void onSuccess(Object data) {
        postLoginSuccess((Boolean) data);
    }

    @Override
    public void onError(ApiException ex) {
        // The message is logged under the tag onUserLoginError before the error code is stored.
        Log.e("onUserLoginError", ex.getMessage());
        // setLoginResult carries the login outcome: the error code here, -100 on success.
        userState.setLoginResult(ex.getErrorCode());
    }

    public void postLoginSuccess(Boolean result) {
        userState.setLoginResult(-100);
    }
}
