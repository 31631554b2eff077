/*
 * Signals that an unread count changed, optionally naming a UI in mUiName; the no-argument
 * constructor leaves that name null.
 */
package com.avoscloud.leanchatlib.model;

/**
 * 未读变更事件
 */
public class UnReadChangeEvent {
    private String mUiName;

    public UnReadChangeEvent(){
        mUiName = null;
    }

    public UnReadChangeEvent(String uiName) {
        mUiName = uiName;
    }

    public String getmUiName() {
        return mUiName;
    }

    public void setmUiName(String mUiName) {
        this.mUiName = mUiName;
    }
}
