/*
 * Records a single account-to-friend pair. The two-argument constructor sets both ids, and the
 * inherited _id stays null until something assigns it.
 */
package com.sellatec.max.app.entity.db;

/**
 * 本地缓存用的朋友关系实体
 */
public class Friend extends DBEntity {
    //帐户id
    private String accountId;

    //好友id
    private String friendId;

    public Friend() {
    }

    public Friend(String accountId, String friendId) {
        this.accountId = accountId;
        this.friendId = friendId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
