package com.avos.avoscloud.im.v2;

/**
 * Stand-in for the IM SDK's message manager: the typed message handlers, the message classes
 * beyond those MessageUtil knows (by their {@link AVIMMessageType}), and the conversation event
 * handler of this app.
 */
public class AVIMMessageManager {
    public static void registerMessageHandler(Class<? extends AVIMTypedMessage> clazz, AVIMTypedMessageHandler<?> handler) {
        IMServer.get().handlers.put(handler, clazz);
    }

    public static void registerAVIMMessageType(Class<? extends AVIMTypedMessage> clazz) {
        IMServer.get().types.put(clazz.getAnnotation(AVIMMessageType.class).type(), clazz);
    }

    public static void setConversationEventHandler(AVIMConversationEventHandler handler) {
        IMServer.get().conversationEventHandler = handler;
    }
}
