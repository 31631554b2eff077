/*
 * Holds only the address text, which is null until setAddress runs; there are no coordinates here.
 */
package com.sellatec.max.app.entity;

/**
 * 动态位置: where a status was published.
 */
public class GeoPosition extends Entity {

    private String address;  // 地址

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
