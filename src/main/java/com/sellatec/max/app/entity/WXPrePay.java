/*
 * Adds three strings to the fields it inherits from Order; it computes and checks nothing, so the
 * sign is kept exactly as received.
 */
package com.sellatec.max.app.entity;

/**
 * 微信预支付信息 of an order (shop.order.weixinPay): the order's payment fields appId, mchId and
 * prepayId, so it is an Order, with the nonce, time stamp and sign the server made for the pay request.
 */
public class WXPrePay extends Order {

    private String nonceStr;

    private String sign;

    private String timeStamp;

    public String getNonceStr() {
	return nonceStr;
    }

    public String getSign() {
	return sign;
    }

    public String getTimeStamp() {
	return timeStamp;
    }

    public void setNonceStr(String nonceStr) {
	this.nonceStr = nonceStr;
    }

    public void setSign(String sign) {
	this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
	this.timeStamp = timeStamp;
    }
}
