/*
 * Keeps one client's copy of a conversation, which refresh overwrites from the service's stored
 * record. Changes go through apply, which posts the work to the service and runs the operation on
 * the stored conversation. Any error is reported to the callback as an AVIMException, and failed
 * is called for it. Only after a successful callback does apply run after, which delivers a sent
 * message or announces member changes. Message queries walk the stored messages from the newest
 * back.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's conversation, as one client sees it: id, creator, members, name and
 * attributes, copied from the service when the client first gets it and again on every change.
 * setName and setAttribute change this copy until updateInfoInBackground saves it.
 */
public class AVIMConversation {
    private final AVIMClient client;
    private final String conversationId;
    private String creator;
    private List<String> members = new ArrayList<>();
    private String name;
    private Map<String, Object> attributes = new HashMap<>();

    AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
    }

    void refresh(IMServer.Conversation stored) {
        creator = stored.creator;
        members = new ArrayList<>(stored.members);
        name = stored.name;
        attributes = new HashMap<>(stored.attributes);
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCreator() {
        return creator;
    }

    public List<String> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /** Runs the operation on the service's copy of this conversation, or fails when there is none. */
    private void apply(final AVIMConversationCallback callback, final Operation operation) {
        IMServer.post(() -> {
            IMServer server = IMServer.get();
            IMServer.Conversation stored = server.conversations.get(conversationId);
            AVIMException error = null;
            try {
                if (stored == null) {
                    throw new AVIMException(AVException.OBJECT_NOT_FOUND, "conversation not found: " + conversationId);
                }
                operation.run(server, stored);
            } catch (AVException e) {
                error = e instanceof AVIMException ? (AVIMException) e : new AVIMException(e.getCode(), e.getMessage());
            }
            if (error != null) {
                operation.failed();
            }
            if (callback != null) {
                callback.done(error);
            }
            if (error == null) {
                operation.after(server, stored);
            }
        });
    }

    private abstract static class Operation {
        abstract void run(IMServer server, IMServer.Conversation stored) throws AVException;

        void after(IMServer server, IMServer.Conversation stored) {
        }

        void failed() {
        }
    }

    /** Stores the message with this client as its sender and hands it to the other members. */
    public void sendMessage(final AVIMTypedMessage message, AVIMConversationCallback callback) {
        message.status = AVIMTypedMessage.AVIMMessageStatus.AVIMMessageStatusSending;
        apply(callback, new Operation() {
            IMServer.Message stored;

            @Override
            void run(IMServer server, IMServer.Conversation conversation) throws AVException {
                message.prepare();
                stored = server.store(conversation, message, client.getClientId());
            }

            @Override
            void failed() {
                message.status = AVIMTypedMessage.AVIMMessageStatus.AVIMMessageStatusFailed;
            }

            @Override
            void after(IMServer server, IMServer.Conversation conversation) {
                server.deliver(conversation, stored);
            }
        });
    }

    /** The newest messages, at most limit of them, oldest first. */
    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        queryMessages(null, Long.MAX_VALUE, limit, callback);
    }

    /**
     * At most limit messages sent before the given one (its id and timestamp), oldest first.
     * Timestamps are unique within a conversation, so the timestamp alone marks the place.
     */
    public void queryMessages(String messageId, final long timestamp, final int limit,
                              final AVIMMessagesQueryCallback callback) {
        IMServer.post(() -> {
            IMServer server = IMServer.get();
            IMServer.Conversation stored = server.conversations.get(conversationId);
            List<AVIMTypedMessage> result = new ArrayList<>();
            if (stored != null) {
                for (int i = stored.messages.size() - 1; i >= 0 && result.size() < limit; i--) {
                    IMServer.Message message = stored.messages.get(i);
                    AVIMTypedMessage typed = message.timestamp < timestamp ? server.rebuild(message) : null;
                    if (typed != null) {
                        result.add(0, typed);
                    }
                }
            }
            callback.done(result, null);
        });
    }

    public void addMembers(final List<String> memberIds, AVIMConversationCallback callback) {
        final List<String> added = new ArrayList<>();
        apply(callback, new Operation() {
            @Override
            void run(IMServer server, IMServer.Conversation stored) {
                for (String id : memberIds) {
                    if (!stored.members.contains(id) && !added.contains(id)) {
                        added.add(id);
                    }
                }
                stored.members.addAll(added);
                update(server, stored);
            }

            @Override
            void after(IMServer server, IMServer.Conversation stored) {
                server.membersChanged(stored, added, client.getClientId(), true);
            }
        });
    }

    public void kickMembers(final List<String> memberIds, AVIMConversationCallback callback) {
        removeMembers(new ArrayList<>(memberIds), callback);
    }

    /** This client leaves the conversation. */
    public void quit(AVIMConversationCallback callback) {
        List<String> self = new ArrayList<>();
        self.add(client.getClientId());
        removeMembers(self, callback);
    }

    private void removeMembers(final List<String> memberIds, AVIMConversationCallback callback) {
        apply(callback, new Operation() {
            @Override
            void run(IMServer server, IMServer.Conversation stored) {
                memberIds.retainAll(stored.members);
                stored.members.removeAll(memberIds);
                update(server, stored);
            }

            @Override
            void after(IMServer server, IMServer.Conversation stored) {
                server.membersChanged(stored, memberIds, client.getClientId(), false);
            }
        });
    }

    /** Saves this copy's name and attributes to the service. */
    public void updateInfoInBackground(AVIMConversationCallback callback) {
        final String newName = name;
        final Map<String, Object> newAttributes = new HashMap<>(attributes);
        apply(callback, new Operation() {
            @Override
            void run(IMServer server, IMServer.Conversation stored) {
                stored.name = newName;
                stored.attributes = newAttributes;
                update(server, stored);
            }
        });
    }

    private static void update(IMServer server, IMServer.Conversation stored) {
        stored.updatedAt = new Date(server.now());
        server.changed(stored);
    }
}
