/*
 * An immutable wrapper that carries the changed conversation to EventBus subscribers registered
 * for this event type.
 */
package com.sellatec.max.app.im.lean;

import com.avos.avoscloud.im.v2.AVIMConversation;

/**
 * Posted on the EventBus when a conversation's name, avatar or members change.
 */
public class ConversationChangeEvent {

    private final AVIMConversation conv;

    public ConversationChangeEvent(AVIMConversation conv) {
        this.conv = conv;
    }

    public AVIMConversation getConv() {
        return conv;
    }
}
