/*
 * Plain holder of three int point values tied to one goods id, each staying 0 until set.
 */
package com.sellatec.max.app.entity;

public class MallAvailablePoint extends Entity {

    private String goodsId;
    private int pointByBilling;
    private int pointsLimit;
    private int userPoints;

    public String getGoodsId() {
        return goodsId;
    }

    public int getPointByBilling() {
        return pointByBilling;
    }

    public int getPointsLimit() {
        return pointsLimit;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPointByBilling(int pointByBilling) {
        this.pointByBilling = pointByBilling;
    }

    public void setPointsLimit(int pointsLimit) {
        this.pointsLimit = pointsLimit;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }
}
