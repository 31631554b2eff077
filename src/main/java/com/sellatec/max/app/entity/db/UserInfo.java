/*
 * A DBEntity row. The User constructor copies the id, name and json from the user as they are at
 * that moment, so later changes to that User show up only in a newly built row.
 */
package com.sellatec.max.app.entity.db;

import com.sellatec.max.app.entity.User;

/**
 * 本地缓存用的用户实体: the user's id and name as columns, the whole user as json
 */
public class UserInfo extends DBEntity {
    //用户id
    private String userId;

    //用户名
    private String name;

    //用户json
    private String json;

    /**
     * Leaves every field null; the setters fill them in.
     */
    public UserInfo() {
    }

    public UserInfo(User user) {
        this.userId = user.getId();
        this.name = user.getName();
        this.json = user.toJSONString();
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getJson() {
        return json;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
