package com.avos.avoscloud.im.v2;

/**
 * Stand-in for the IM SDK's typed message handler, registered with
 * {@link AVIMMessageManager#registerMessageHandler} for a message class: it gets the messages of
 * that class (and its subclasses) that reach an open client, and the receipt of a message the
 * client sent once another member's client has received it.
 */
public abstract class AVIMTypedMessageHandler<T extends AVIMTypedMessage> {
    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }

    public void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
