/*
 * Stores a system notice for one account, built from a text message whose type code lies in the
 * system range. The constructor rejects any other type, so an instance built this way always has a
 * msgType from 101 to 105. copyFrom overwrites every field but the inherited _id, which lets a
 * loaded row take new content while keeping its key.
 */
package com.sellatec.max.app.entity.db;

import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 系统消息
 */
public class SystemMessage extends DBEntity {
    //帐户id
    private String accountId;

    //类型 从101--105
    private int msgType;

    //时间 long型
    private long timestamp;

    //未读 int型
    private int unreadCount;

    //标题 string
    private String title;

    //内容 string 具体内容
    private String content;

    public SystemMessage() {
    }

    public SystemMessage(AVIMTextMessage msg, String accountId, String title) {
        // The bounds are inclusive: types 101 and 105 are accepted, while 100 and 106 reach the
        // exception. The unread count always starts at 0.
        if (msg.getMessageType() >= 101
                && msg.getMessageType() <= 105) {
            this.accountId = accountId;
            this.msgType = msg.getMessageType();
            this.timestamp = msg.getTimestamp();
            this.unreadCount = 0;
            this.title = title;
            this.content = msg.getText();
        } else {
            throw new IllegalArgumentException("Unknown System message type:" + msg.getMessageType());
        }
    }

    /**
     * Copies every field except _id, so the target keeps its own key. A null argument leaves this
     * object unchanged.
     */
    public void copyFrom(SystemMessage systemMessage) {
        if (systemMessage != null) {
            this.accountId = systemMessage.accountId;
            this.msgType = systemMessage.msgType;
            this.timestamp = systemMessage.timestamp;
            this.title = systemMessage.title;
            this.content = systemMessage.content;
            this.unreadCount = systemMessage.unreadCount;
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public String getContent() {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
