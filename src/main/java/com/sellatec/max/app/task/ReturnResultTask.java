/*
 * Redeems an invite code for a device through the api and posts the ReturnResult as a
 * ReturnResultState keyed by the request code given to the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.ReturnResult;
import com.sellatec.max.app.state.ReturnResultState;

public class ReturnResultTask extends RequestTask<ReturnResult> {

    /**
     * Copy of the constructor's request code, which postResult uses as the state key.
     */
    private int requestCode;
    private int inviteCode;
    private String deviceId;

    public ReturnResultTask(int requestCode,int inviteCode,String deviceId) {
        super(requestCode);
        this.requestCode=requestCode;
        this.inviteCode=inviteCode;
        this.deviceId=deviceId;
    }

    @Override
    public ReturnResult call() throws ApiException {
        return fetch();
    }

    public ReturnResult fetch() throws ApiException{
        // inviteCode and deviceId are passed on unchanged. A failure reaches the caller as
        // ApiException from call.
        return api.redeemInviteCode(inviteCode,deviceId);
    }

    @Override
    public void onSuccess(ReturnResult data) {
        // data needs no cast, since the class is a RequestTask<ReturnResult>.
        ReturnResult returnResult=data;
        postResult(returnResult);
    }

    public void postResult(ReturnResult result){
        getBus().post(new ReturnResultState(requestCode, result));
    }
}
