/*
 * Carries one received typed IM message together with whether it is a newly arrived message (Come)
 * or a receipt (Receipt); both values are fixed at construction.
 */
package com.avoscloud.leanchatlib.model;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * 收到一条消息事件
 */
public class MessageEvent {

    public enum Type { Come, Receipt }

    private AVIMTypedMessage message;
    private Type type;

    public MessageEvent(AVIMTypedMessage message, Type type) {
        this.message = message;
        this.type = type;
    }

    public AVIMTypedMessage getMessage() {
        return message;
    }

    public Type getType() {
        return type;
    }
}
