package com.sellatec.max.app.util;

import com.sellatec.max.app.entity.WXPrePay;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

/**
 * Builds the WeChat pay request for an order's prepay: app id, merchant id as partner id, the
 * prepay id, a fresh nonce and the time in seconds. The prepay carries no signature, so none is
 * set.
 */
public class PayRequestBuilder {

    public static PayReq createPayReq(WXPrePay prePay) {
        PayReq request = new PayReq();
        request.appId = prePay.getAppId();
        request.partnerId = prePay.getMchId();
        request.prepayId = prePay.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = UUID.randomUUID().toString().replace("-", "");
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        return request;
    }
}
