/*
 * A plain holder of two strings with no validation; each field is null until its setter runs, and
 * whoever fills it decides its value.
 */
package com.avoscloud.leanchatlib.model;

/**
 * The name and avatar the chat screens show for a user, as ChatManagerAdapter gives them.
 */
public class UserInfo {
    private String username;
    private String avatarUrl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
