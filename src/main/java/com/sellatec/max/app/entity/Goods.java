/*
 * Product record with an id, a name, two prices, a stock flag, an int sku, a cover, an image list,
 * a description and a user remark. Both prices are kept as strings rather than numbers.
 */
package com.sellatec.max.app.entity;

import java.util.List;

public class Goods extends Entity {
    private String id;
    private String name;
    private String price;
    private String marketPrice;
    /**
     * The accessors are named isStock and setStock rather than after the field. Entity.toString
     * looks for getIsStock, finds none, and so prints this field as null.
     */
    private boolean isStock;
    private int sku;
    private String cover;
    private List<String> images;
    private String desc;
    private String userRemark;

    public String getCover() {
	return cover;
    }

    public String getDesc() {
	return desc;
    }

    public String getId() {
	return id;
    }

    public List<String> getImages() {
	return images;
    }

    public String getMarketPrice() {
	return marketPrice;
    }

    public String getName() {
	return name;
    }

    public String getPrice() {
	return price;
    }

    public int getSku() {
	return sku;
    }

    public String getUserRemark() {
	return userRemark;
    }

    public boolean isStock() {
	return isStock;
    }

    public void setCover(String cover) {
	this.cover = cover;
    }

    public void setDesc(String desc) {
	this.desc = desc;
    }

    public void setId(String id) {
	this.id = id;
    }

    public void setImages(List<String> images) {
	this.images = images;
    }

    public void setMarketPrice(String marketPrice) {
	this.marketPrice = marketPrice;
    }

    public void setName(String name) {
	this.name = name;
    }

    public void setPrice(String price) {
	this.price = price;
    }

    public void setSku(int sku) {
	this.sku = sku;
    }

    public void setStock(boolean isStock) {
	this.isStock = isStock;
    }

    public void setUserRemark(String userRemark) {
	this.userRemark = userRemark;
    }
}
