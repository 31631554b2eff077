package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.CloudServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM service (server side), in process: conversations with their members, name,
 * attributes and message history, the clients of this process, and the handlers the app
 * registered. A new one starts with each new cloud store, that is with each new app. Its work and
 * every callback run on the main looper. A sent message is stored, then handed to the open
 * clients of the other members (the sender's own client does not get it back); a member whose
 * client is not open gets it when the client opens. Cloud code sends users system messages.
 */
public final class IMServer {

    static final class Conversation {
        String id;
        String creator;
        String name;
        List<String> members = new ArrayList<>();
        Map<String, Object> attributes = new HashMap<>();
        Date updatedAt;
        final List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        String id;
        String conversationId;
        String from;
        int type;
        String content;
        long timestamp;
        AVIMTypedMessage sent;
        boolean receipted;
    }

    private static IMServer server;
    private static Object serverStore;

    final Map<String, AVIMClient> clients = new ConcurrentHashMap<>();
    final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    final Map<String, List<Message>> offline = new HashMap<>();
    final Map<AVIMTypedMessageHandler<?>, Class<? extends AVIMTypedMessage>> handlers = new ConcurrentHashMap<>();
    final Map<Integer, Class<? extends AVIMTypedMessage>> types = new ConcurrentHashMap<>();
    volatile AVIMConversationEventHandler conversationEventHandler;
    private long lastTimestamp;

    static synchronized IMServer get() {
        Object store = CloudServer.get();
        if (server == null || serverStore != store) {
            server = new IMServer();
            serverStore = store;
        }
        return server;
    }

    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** Server time in ms, strictly rising, so that a timestamp orders a conversation's history. */
    long now() {
        lastTimestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        return lastTimestamp;
    }

    /** For the cloud functions: a group conversation the service makes with its creator as member (a travel's chat). */
    public static String createGroup(String creator, String name) {
        Conversation conversation = new Conversation();
        conversation.id = newId();
        conversation.creator = creator;
        conversation.name = name;
        conversation.members.add(creator);
        conversation.attributes.put("type", 1);
        conversation.updatedAt = new Date();
        get().conversations.put(conversation.id, conversation);
        return conversation.id;
    }

    /** For the cloud functions: a user joins or leaves a conversation by himself. */
    public static void setMember(final String conversationId, final String member, final boolean joined) {
        post(() -> {
            IMServer server = get();
            Conversation conversation = server.conversations.get(conversationId);
            if (conversation != null && conversation.members.contains(member) != joined) {
                if (joined) {
                    conversation.members.add(member);
                } else {
                    conversation.members.remove(member);
                }
                conversation.updatedAt = new Date(server.now());
                server.changed(conversation);
                server.membersChanged(conversation, Collections.singletonList(member), member, joined);
            }
        });
    }

    private AVIMClient openClient(String clientId) {
        AVIMClient client = clients.get(clientId);
        return client != null && client.open ? client : null;
    }

    /** Copies the conversation's new state into every client's instance of it. */
    void changed(Conversation conversation) {
        for (AVIMClient client : clients.values()) {
            AVIMConversation instance = client.conversations.get(conversation.id);
            if (instance != null) {
                instance.refresh(conversation);
            }
        }
    }

    Message store(Conversation conversation, AVIMTypedMessage message, String from) {
        Message stored = new Message();
        stored.id = newId();
        stored.conversationId = conversation.id;
        stored.from = from;
        stored.type = message.getMessageType();
        stored.content = message.getContent();
        stored.timestamp = now();
        stored.sent = message;
        conversation.messages.add(stored);
        message.sent(stored.id, conversation.id, from, stored.timestamp);
        return stored;
    }

    void deliver(Conversation conversation, Message message) {
        for (String member : conversation.members) {
            if (!member.equals(message.from)) {
                AVIMClient client = openClient(member);
                if (client != null) {
                    receive(client, message);
                } else {
                    List<Message> waiting = offline.get(member);
                    if (waiting == null) {
                        offline.put(member, waiting = new ArrayList<>());
                    }
                    waiting.add(message);
                }
            }
        }
    }

    /**
     * A message of the service itself (cloud code) to one user, of the given type and text, from
     * the user it tells of: it comes in the user's system conversation, which has no name.
     */
    public static void sendSystemMessage(final String userId, final int type, final String text, final String from) {
        post(() -> {
            IMServer server = get();
            Conversation conversation = server.conversations.get("sys-" + userId);
            if (conversation == null) {
                conversation = new Conversation();
                conversation.id = "sys-" + userId;
                conversation.members.add(userId);
                conversation.updatedAt = new Date(server.now());
                server.conversations.put(conversation.id, conversation);
            }
            Message message = new Message();
            message.id = newId();
            message.conversationId = conversation.id;
            message.from = from;
            message.type = type;
            message.content = JSON.toJSONString(Collections.singletonMap("text", text));
            message.timestamp = server.now();
            conversation.messages.add(message);
            server.deliver(conversation, message);
        });
    }

    /** Hands the messages that came while the client was closed to it, in order. */
    void flush(AVIMClient client) {
        List<Message> waiting = offline.remove(client.getClientId());
        if (waiting != null) {
            for (Message message : waiting) {
                receive(client, message);
            }
        }
    }

    private void receive(AVIMClient client, Message message) {
        AVIMTypedMessage typed = rebuild(message);
        if (typed == null) {
            return;
        }
        dispatch(typed, client, message.conversationId, false);
        AVIMClient sender = openClient(message.from);
        if (!message.receipted && message.sent != null && sender != null) {
            message.receipted = true;
            message.sent.setReceiptTimestamp(now());
            message.sent.status = AVIMTypedMessage.AVIMMessageStatus.AVIMMessageStatusReceipt;
            dispatch(message.sent, sender, message.conversationId, true);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dispatch(AVIMTypedMessage typed, AVIMClient client, String conversationId, boolean receipt) {
        AVIMConversation conversation = client.getConversation(conversationId);
        for (Map.Entry<AVIMTypedMessageHandler<?>, Class<? extends AVIMTypedMessage>> entry : handlers.entrySet()) {
            if (entry.getValue().isInstance(typed)) {
                AVIMTypedMessageHandler handler = entry.getKey();
                if (receipt) {
                    handler.onMessageReceipt(typed, conversation, client);
                } else {
                    handler.onMessage(typed, conversation, client);
                }
            }
        }
    }

    /** A stored message as a new typed message: its class from MessageUtil, else from the registered types. */
    AVIMTypedMessage rebuild(Message message) {
        AVIMTypedMessage typed = MessageUtil.newAVIMTypedMessageInstance(message.type, message.from);
        Class<? extends AVIMTypedMessage> type = types.get(message.type);
        if (typed == null && type != null) {
            try {
                typed = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (typed != null) {
            typed.setContent(message.content);
            typed.sent(message.id, message.conversationId, message.from, message.timestamp);
        }
        return typed;
    }

    /**
     * Tells the open clients of a conversation that members came (joined) or went: those who
     * came get onInvited and those kicked get onKicked (one who left by himself gets nothing), the
     * others onMemberJoined or onMemberLeft.
     */
    void membersChanged(Conversation conversation, List<String> changed, String operator, boolean joined) {
        AVIMConversationEventHandler handler = conversationEventHandler;
        Set<String> everyone = new LinkedHashSet<>(conversation.members);
        everyone.addAll(changed);
        for (String id : everyone) {
            AVIMClient client = openClient(id);
            if (handler == null || client == null) {
                continue;
            }
            AVIMConversation instance = client.getConversation(conversation.id);
            if (!changed.contains(id)) {
                if (joined) {
                    handler.onMemberJoined(client, instance, changed, operator);
                } else {
                    handler.onMemberLeft(client, instance, changed, operator);
                }
            } else if (!id.equals(operator)) {
                if (joined) {
                    handler.onInvited(client, instance, operator);
                } else {
                    handler.onKicked(client, instance, operator);
                }
            }
        }
    }
}
