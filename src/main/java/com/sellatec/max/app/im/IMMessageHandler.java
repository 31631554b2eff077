/*
 * An empty handler for typed messages: onMessage returns without using the message, conversation
 * or client, so receiving a message through it has no effect.
 */
package com.sellatec.max.app.im;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;

/**
 * Typed messages are received but ignored here; ChatManager's own handler stores and shows them.
 */
public class IMMessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        //Leave it blank
    }
}
