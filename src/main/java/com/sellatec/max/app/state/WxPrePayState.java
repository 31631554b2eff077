/*
 * Pairs a CodeState status code with a WXPrePay object in a public final field.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.WXPrePay;

public class WxPrePayState extends CodeState {

    public final WXPrePay prePay;

    public WxPrePayState(int code, WXPrePay prePay) {
        super(code);
        this.prePay = prePay;
    }
}
