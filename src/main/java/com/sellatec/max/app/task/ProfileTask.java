/*
 * Cancels the order with orderId through the api and posts the String it returns as a UrlState on
 * the bus.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UrlState;

public class ProfileTask extends RequestTask<String> {

    private String orderId;

    public ProfileTask(int requestCode,String orderId) {
        super(requestCode);
        this.orderId=orderId;
    }

    @Override
    public String call() throws ApiException {
        // An ApiException from the api propagates out of call untouched.
        return cancelOrder();
    }

    public String cancelOrder() throws ApiException {
        return api.cancelOrder(orderId);
    }

    @Override
    public void onSuccess(String data) {
        // The generic parameter makes this a String, so no cast is needed.
        postResult(data);
    }

    public void postResult(String result){
        // Keyed by getRequestId. The String from cancelOrder goes out unchanged.
        getBus().post(new UrlState(getRequestId(), result));
    }

}
