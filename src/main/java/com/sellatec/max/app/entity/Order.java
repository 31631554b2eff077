/*
 * Extends OrderForm, so an Order carries the form's address, contact, goods, quantity, points and
 * remark fields plus its own payment and shipping fields. The status field is a plain int that is
 * compared against the constants below. Entity.toString and equals cover only the fields declared
 * in this class.
 */
package com.sellatec.max.app.entity;

public class Order extends OrderForm {

    /**
     * Values that the status field is compared against; setStatus does not restrict it to them and
     * stores any int.
     */
    public static final int STATUS_SUBMIT_OK = 0;
    public static final int STATUS_WAITING_PAY = 1;
    public static final int STATUS_PAY_OK = 2;
    public static final int STATUS_PAY_FAILED = 3;
    public static final int STATUS_FAILED = -1;

    private String appId;

    /**
     * Held as a float, unlike the string prices in Goods.
     */
    private float amount;

    private String cover;

    private String createdAt;

    private String goodsName;

    private String mchId;

    private String orderId;

    private String prepayId;

    /**
     * Stays false until set.
     */
    private boolean shipped;

    private int status;

    private String statusDesc;

    public float getAmount() {
	return amount;
    }

    public String getAppId() {
	return appId;
    }

    public String getCover() {
	return cover;
    }

    public String getCreatedAt() {
	return createdAt;
    }

    public String getGoodsName() {
	return goodsName;
    }

    public String getMchId() {
	return mchId;
    }

    public String getOrderId() {
	return orderId;
    }

    public String getPrepayId() {
	return prepayId;
    }

    public int getStatus() {
	return status;
    }

    public String getStatusDesc() {
	return statusDesc;
    }

    public boolean isShipped() {
	return shipped;
    }

    public void setAmount(float amount) {
	this.amount = amount;
    }

    public void setAppId(String appId) {
	this.appId = appId;
    }

    public void setCover(String cover) {
	this.cover = cover;
    }

    public void setCreatedAt(String createdAt) {
	this.createdAt = createdAt;
    }

    public void setGoodsName(String goodsName) {
	this.goodsName = goodsName;
    }

    public void setMchId(String mchId) {
	this.mchId = mchId;
    }

    public void setOrderId(String orderId) {
	this.orderId = orderId;
    }

    public void setPrepayId(String prepayId) {
	this.prepayId = prepayId;
    }

    public void setShipped(boolean shipped) {
	this.shipped = shipped;
    }

    public void setStatus(int status) {
	this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
	this.statusDesc = statusDesc;
    }
}
