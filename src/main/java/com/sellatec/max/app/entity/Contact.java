/*
 * Two strings with plain getters and setters and no checks; either stays null until set.
 */
package com.sellatec.max.app.entity;

/**
 * 手机联系人, as contact.upload takes them: n is the name and p the phone number.
 */
public class Contact extends Entity {

    private String n;  // 姓名
    private String p;  // 电话

    public String getN() {
        return n;
    }

    public String getP() {
        return p;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setP(String p) {
        this.p = p;
    }
}
