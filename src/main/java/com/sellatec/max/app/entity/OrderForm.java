/*
 * Order details: delivery address, name and phone, goods id, quantity, points to spend and a
 * remark. Order extends it with its own fields.
 */
package com.sellatec.max.app.entity;

public class OrderForm extends Entity {

    private String addr;

    /**
     * Points to spend; stays 0 until set, like quantity.
     */
    private int costPoints;

    private String goodsId;

    private String name;

    private String phone;

    private int quantity;

    private String userRemark;

    public String getAddr() {
	return addr;
    }

    public int getCostPoints() {
	return costPoints;
    }

    public String getGoodsId() {
	return goodsId;
    }

    public String getName() {
	return name;
    }

    public String getPhone() {
	return phone;
    }

    public int getQuantity() {
	return quantity;
    }

    public String getUserRemark() {
	return userRemark;
    }

    public void setAddr(String addr) {
	this.addr = addr;
    }

    public void setCostPoints(int costPoints) {
	this.costPoints = costPoints;
    }

    public void setGoodsId(String goodsId) {
	this.goodsId = goodsId;
    }

    public void setName(String name) {
	this.name = name;
    }

    public void setPhone(String phone) {
	this.phone = phone;
    }

    public void setQuantity(int quantity) {
	this.quantity = quantity;
    }

    public void setUserRemark(String userRemark) {
	this.userRemark = userRemark;
    }
}
