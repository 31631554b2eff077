/*
 * Plain data holder for one points record, read and written only through getters and setters, with
 * no logic of its own.
 */
package com.sellatec.max.app.entity;

public class PointLog extends Entity {
    /**
     * Balance and points are strings like every other field here, so any arithmetic on them needs
     * parsing first, and the caller must handle a null or non-numeric value.
     */
    private String balance;
    private String createdAt;
    private String flag;
    private String id;
    private String memo;
    private String points;

    public String getBalance() {
        return balance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getPoints() {
        return points;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
