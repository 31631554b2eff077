/*
 * Binds a phone number with a password through the api and reports the outcome as a CountState on
 * the bus, keyed by the constructor's request code: the api error code on failure, -100 on
 * success.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.CountState;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

public class PasswordLoginTask extends RequestTask {

    @Inject
    UserState userState;
    private String phone,password;
    /**
     * Local copy of the request code, used for both CountState posts.
     */
    private int requestCode;
    public PasswordLoginTask(int requestCode,String phone,String password) {
        super(requestCode);
        this.phone=phone;
        this.password=password;
        this.requestCode=requestCode;
    }

    @Override
    public Object call() throws ApiException {
        return bindPhone();
    }

    public Boolean bindPhone() throws ApiException{
        return api.bindPhoneNumber(phone,password);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects the Boolean that bindPhone returns.
        postBindSuccess((Boolean) data);
    }

    @Override
    public void onError(ApiException ex) {
        getBus().post(new CountState(requestCode, ex.getErrorCode()));
    }

    public void postBindSuccess(Boolean result){
        getBus().post(new CountState(requestCode, -100));
    }
}
