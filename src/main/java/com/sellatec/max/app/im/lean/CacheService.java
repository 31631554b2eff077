/*
 * Static maps keyed by user id and by conversation id. The register methods put entries in, the
 * lookups read them, and the cache methods fill the user map with a blocking query before a lookup
 * is made. Entries are never removed, so registering the same id again replaces the earlier entry.
 */
package com.sellatec.max.app.im.lean;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users and conversations the chat screens look up by id, kept for the whole process. The user
 * lookups block on the network, so they run off the main thread.
 */
public class CacheService {

    /**
     * ConcurrentHashMap lets background fetches and main-thread lookups use the map at the same
     * time; it rejects null keys, so registerUser throws for a user whose id is null.
     */
    private static final Map<String, User> cachedUsers = new ConcurrentHashMap<String, User>();

    private static final Map<String, AVIMConversation> cachedConvs = new ConcurrentHashMap<String, AVIMConversation>();

    private static AVIMConversation curConv;

    public static User lookupUser(String userId) {
        return cachedUsers.get(userId);
    }

    public static void registerUser(User user) {
        cachedUsers.put(user.getId(), user);
    }

    public static void registerUsers(List<User> users) {
        for (User user : users) {
            registerUser(user);
        }
    }

    public static void registerConv(AVIMConversation conversation) {
        cachedConvs.put(conversation.getConversationId(), conversation);
    }

    /**
     * The conversation open in the chat screen, or null when none is.
     */
    public static AVIMConversation getCurConv() {
        return curConv;
    }

    public static void setCurConv(AVIMConversation conversation) {
        curConv = conversation;
    }

    public static List<AVUser> findUsers(List<String> userIds) throws AVException {
        AVQuery<AVUser> q = AVUser.getQuery();
        q.whereContainedIn("objectId", userIds);
        // find blocks until the server answers and throws AVException on failure; ids that match
        // no user are simply absent from the result.
        return q.find();
    }

    /**
     * Fetches every given user again, cached or not.
     */
    public static void cacheUsers(List<String> userIds) throws AVException {
        for (AVUser user : findUsers(userIds)) {
            registerUser(User.fromAVUser(user));
        }
    }

    public static void cacheUserIfNone(String userId) throws AVException {
        cacheUserIfNone(Collections.singletonList(userId));
    }

    /**
     * Fetches only the users not cached yet, in one query.
     */
    public static void cacheUserIfNone(List<String> userIds) throws AVException {
        List<String> uncached = new ArrayList<String>();
        for (String userId : userIds) {
            // Example: with A cached and B not, the ids [A, B] send one query for [B]; when every
            // id is cached, no query is made.
            if (lookupUser(userId) == null) {
                uncached.add(userId);
            }
        }
        if (!uncached.isEmpty()) {
            cacheUsers(uncached);
        }
    }
}
