/*
 * Fetches pre-pay data for an order number and posts it on the bus as a WxPrePayState tagged with
 * the request id. The class extends RequestTask<WXPrePay>, so onSuccess and call take and return
 * WXPrePay directly, without casts.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.WXPrePay;
import com.sellatec.max.app.state.WxPrePayState;

public class WxPrePayTask extends RequestTask<WXPrePay> {

    private String orderNo;

    public WxPrePayTask(int requestId, String orderNo) {
        super(requestId);
        this.orderNo = orderNo;
    }

    public WXPrePay fetchPrePay()throws ApiException {
        return api.getWXPrePay(orderNo);
    }

    /**
     * The request id goes into the state so a subscriber can match the result to the request that
     * asked for it.
     */
    public void postPrePay(WXPrePay prePay){
        WxPrePayState state = new WxPrePayState(getRequestId(), prePay);
        busLazy.get().post(state);
    }

    @Override
    public void onSuccess(WXPrePay result) {
        postPrePay(result);
    }

    @Override
    public WXPrePay call() throws ApiException {
        return fetchPrePay();
    }
}
