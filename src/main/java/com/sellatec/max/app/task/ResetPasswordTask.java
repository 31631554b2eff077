/*
 * Resets the password with an SMS code and a new password, and writes the outcome to UserState as
 * an int. call() runs resetPassword(). On success, onSuccess() sets -100; on failure, onError()
 * logs the message and sets the exception's error code.
 */
package com.sellatec.max.app.task;

import android.util.Log;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

/**
 * 用于密码重置
 */
public class ResetPasswordTask extends RequestTask{

    @Inject
    UserState userState;

    private String smsCode;

    private String newPassword;

    /**
     * Failure comes out only as an ApiException, so whenever this method returns normally, it
     * returns true.
     */
    public Boolean resetPassword() throws ApiException{
        api.resetPassword(smsCode, newPassword);
        return true;
    }

    @Override
    public void onError(ApiException ex) {
        Log.e("onResetPasswordError", ex.getMessage());
        // The error code becomes the reset-password result, and notifyReset sends -100 as the
        // result on success.
        userState.setResetPasswordResult(ex.getErrorCode());
    }

    public void notifyReset(Boolean result){
        userState.setResetPasswordResult(-100);
    }

    @Override
    public void onSuccess(Object result) {
        notifyReset((Boolean)result);
    }

    @Override
    public Object call() throws ApiException {
        return resetPassword();
    }

    /**
     * The only constructor, and it passes 0 as the request id.
     */
    protected ResetPasswordTask() {
        super(0);
    }
}
