/*
 * Copies the server's prepay answer, field by field, into a WeChat PayReq that the SDK can send to
 * the WeChat app; nothing is computed locally.
 */
package com.sellatec.max.app.util;

import com.sellatec.max.app.entity.WXPrePay;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Builds the WeChat pay request for an order's prepay: app id, merchant id as partner id, the
 * prepay id, and the nonce, time in seconds and sign that the server made for it.
 */
public class PayRequestBuilder {

    public static PayReq createPayReq(WXPrePay prePay) {
        PayReq request = new PayReq();
        request.appId = prePay.getAppId();
        request.partnerId = prePay.getMchId();
        request.prepayId = prePay.getPrepayId();
        // The package value is the fixed string that WeChat app payment expects, not a value taken
        // from the prepay.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = prePay.getNonceStr();
        request.timeStamp = prePay.getTimeStamp();
        request.sign = prePay.getSign();
        return request;
    }
}
