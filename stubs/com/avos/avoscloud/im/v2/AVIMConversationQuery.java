/*
 * Runs in process on the main looper, not as a request to the IM service: every added condition is
 * a predicate ANDed over IMServer's conversations, then the matches are sorted descending by the
 * order key, cut to the limit and handed to the callback with a null error.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Stand-in for the IM SDK's conversation query, run against all the service's conversations.
 * Keys: "objectId", "updatedAt" and "attr.KEY" for an attribute.
 * Results come newest updated first unless ordered otherwise, all of them unless limited.
 */
public class AVIMConversationQuery {

    private interface Condition {
        boolean matches(IMServer.Conversation conversation);
    }

    private final AVIMClient client;
    private final List<Condition> conditions = new ArrayList<>();
    private String order = "updatedAt";
    private int limit = Integer.MAX_VALUE;

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    private static Object valueOf(IMServer.Conversation conversation, String key) {
        switch (key) {
            case "objectId":
                return conversation.id;
            case "updatedAt":
                return conversation.updatedAt;
            default:
                return key.startsWith("attr.") ? conversation.attributes.get(key.substring(5)) : null;
        }
    }

    public AVIMConversationQuery whereEqualTo(final String key, final Object value) {
        conditions.add(conversation -> {
            Object found = valueOf(conversation, key);
            return found instanceof Number && value instanceof Number
                    ? ((Number) found).doubleValue() == ((Number) value).doubleValue()
                    : value == null ? found == null : value.equals(found);
        });
        return this;
    }

    /** Conversations whose members are exactly these. */
    public AVIMConversationQuery withMembers(List<String> members) {
        final HashSet<String> wanted = new HashSet<>(members);
        conditions.add(conversation -> new HashSet<>(conversation.members).equals(wanted));
        return this;
    }

    /** Conversations that have all these members, and maybe others. */
    public AVIMConversationQuery containsMembers(final List<String> members) {
        conditions.add(conversation -> conversation.members.containsAll(members));
        return this;
    }

    public AVIMConversationQuery orderByDescending(String key) {
        order = key;
        return this;
    }

    public AVIMConversationQuery setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void findInBackground(final AVIMConversationQueryCallback callback) {
        IMServer.post(() -> {
            List<IMServer.Conversation> found = new ArrayList<>();
            for (IMServer.Conversation conversation : IMServer.get().conversations.values()) {
                boolean matches = true;
                for (Condition condition : conditions) {
                    matches &= condition.matches(conversation);
                }
                if (matches) {
                    found.add(conversation);
                }
            }
            found.sort((a, b) -> {
                Comparable x = (Comparable) valueOf(a, order);
                Comparable y = (Comparable) valueOf(b, order);
                return x == null ? (y == null ? 0 : 1) : y == null ? -1 : y.compareTo(x);
            });
            List<AVIMConversation> result = new ArrayList<>();
            for (IMServer.Conversation conversation : found.subList(0, Math.min(limit, found.size()))) {
                result.add(client.getConversation(conversation.id));
            }
            callback.done(result, null);
        });
    }
}
