package com.sellatec.max.app.task;

import android.util.Log;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

public class UserSignUpTask extends RequestTask {
    @Inject
    UserState userState;
    private String phone, password, name;

    public UserSignUpTask(int requestCode, String phone, String password, String name) {
        super(requestCode);
        this.phone = phone;
        this.password = password;
        this.name = name;
    }

    @Override
    public Object call() throws ApiException {
        return signUp();
    }

    /**
     * Returns true only when api.registerByPhone does not throw. name is forwarded as given.
     */
    public Boolean signUp() throws ApiException {
        api.registerByPhone(phone, password, name);
        return true;
    }

    @Override
    public void onSuccess(Object data) {
        postSignUpSuccess((Boolean) data);
    }

    @Override
    public void onError(ApiException ex) {
        Log.e("onUserSignUpError", ex.getMessage());
        // setSignUpResult carries the sign-up outcome: the error code on failure, -100 on success. The
        // message is also logged.
        userState.setSignUpResult(ex.getErrorCode());
    }

    public void postSignUpSuccess(Boolean result) {
        userState.setSignUpResult(-100);
    }
}
