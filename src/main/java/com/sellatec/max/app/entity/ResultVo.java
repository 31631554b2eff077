/*
 * Process-wide holder for one result: an event type matching one of the three constants, a numeric
 * code, a user and a login flag, all shared through a single lazily created instance.
 */
package com.sellatec.max.app.entity;

public class ResultVo {
    public final static String TYPE_SET_TITLE = "set_title";
    public final static String TYPE_IS_LOGIN = "is_login";
    public final static String TYPE_LOGOUT = "logout";
    private static ResultVo instance = null;
    private int code;
    private String eventType;
    private User user;
    private boolean isLogin;

    /**
     * The first call creates the instance and every later call returns that same object, so values
     * set by one caller stay visible to all others until overwritten.
     */
    public static ResultVo getInstance(){
        if(instance == null){
            instance = new ResultVo();
            return instance;
        }else {
            return instance;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
