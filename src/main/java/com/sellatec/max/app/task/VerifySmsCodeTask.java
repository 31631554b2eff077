/*
 * Checks an SMS code for a phone through the api and records the outcome in the injected UserState
 * through setVerifySmsResult; failures and successes are both logged at error level.
 */
package com.sellatec.max.app.task;

import android.util.Log;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

public class VerifySmsCodeTask extends RequestTask {
    @Inject
    UserState userState;
    private String phone, code;

    /**
     * Protected, with the request code fixed at 0 for every instance.
     */
    protected VerifySmsCodeTask(String phone, String code) {
        super(0);
        this.phone = phone;
        this.code = code;
    }

    @Override
    public Object call() throws ApiException {
        return verifyCode();
    }

    public Boolean verifyCode() throws ApiException {
        // Arguments go code first, then phone; true is returned only if the call does not throw.
        api.verifySmsCode(code, phone);
        return true;
    }

    @Override
    public void onSuccess(Object data) {
        postVerifySuccess((Boolean) data);
    }

    @Override
    public void onError(ApiException ex) {
        Log.e("onVerifySmsCodeError", ex.getMessage());
        // setVerifySmsResult gets the error code here and -100 on success.
        userState.setVerifySmsResult(ex.getErrorCode());
    }

    public void postVerifySuccess(Boolean result) {
        Log.e("onVerifySmsCodeSucc", "onSuccess");
        userState.setVerifySmsResult(-100);
    }
}
