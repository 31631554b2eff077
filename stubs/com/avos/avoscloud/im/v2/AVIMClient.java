package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's client: one per client id (the user's id) in an app. An open client
 * gets the messages and member events of its conversations; while it is closed they wait on the
 * service.
 */
public class AVIMClient {
    private final String clientId;
    volatile boolean open;
    final Map<String, AVIMConversation> conversations = new ConcurrentHashMap<>();

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        IMServer server = IMServer.get();
        AVIMClient client = server.clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            server.clients.put(clientId, client);
        }
        return client;
    }

    /** The in-process service never pauses a connection, so the handler is never called. */
    public static void setClientEventHandler(AVIMClientEventHandler handler) {
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * The callback always gets a null error here, because the in-process service cannot refuse a
     * login. The SDK's open can report an error, for example when the service cannot be reached.
     */
    public void open(final AVIMClientCallback callback) {
        IMServer.post(() -> {
            open = true;
            if (callback != null) {
                callback.done(this, null);
            }
            IMServer.get().flush(this);
        });
    }

    public void close(final AVIMClientCallback callback) {
        IMServer.post(() -> {
            open = false;
            if (callback != null) {
                callback.done(this, null);
            }
        });
    }

    /**
     * Creates a conversation of these members and this client, which is its creator. A "name"
     * among the attributes becomes the conversation's name; the others stay attributes. The
     * other members are invited.
     */
    public void createConversation(final List<String> members, final Map<String, Object> attributes,
                                   final AVIMConversationCreatedCallback callback) {
        IMServer.post(() -> {
            IMServer server = IMServer.get();
            IMServer.Conversation conversation = new IMServer.Conversation();
            conversation.id = IMServer.newId();
            conversation.creator = clientId;
            conversation.members.add(clientId);
            for (String member : members) {
                if (!conversation.members.contains(member)) {
                    conversation.members.add(member);
                }
            }
            if (attributes != null) {
                conversation.attributes.putAll(attributes);
            }
            conversation.name = (String) conversation.attributes.remove("name");
            conversation.updatedAt = new Date(server.now());
            server.conversations.put(conversation.id, conversation);
            callback.done(getConversation(conversation.id), null);
            List<String> invited = new ArrayList<>(conversation.members);
            invited.remove(clientId);
            server.membersChanged(conversation, invited, clientId, true);
        });
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    /** This client's instance of the conversation, filled from the service when it is there. */
    public AVIMConversation getConversation(String conversationId) {
        return conversations.computeIfAbsent(conversationId, id -> {
            AVIMConversation conversation = new AVIMConversation(this, id);
            IMServer.Conversation stored = IMServer.get().conversations.get(id);
            if (stored != null) {
                conversation.refresh(stored);
            }
            return conversation;
        });
    }
}
