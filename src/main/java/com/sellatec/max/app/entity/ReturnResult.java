/*
 * Holds a response's text in res and a numeric retCode, with no logic beyond accessors.
 */
package com.sellatec.max.app.entity;

public class ReturnResult extends Entity {
    private String res;
    private int retCode;

    public String getRes() {
        return res;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
