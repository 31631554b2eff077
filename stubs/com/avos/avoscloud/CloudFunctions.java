package com.avos.avoscloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.IMServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for the cloud service's server-side functions (the ones AVCloud.callFunction names),
 * run over the in-process store of CloudServer. This file loads the server's own content from
 * seed.json and holds the helpers the function groups share; each group (ActivityFunctions,
 * StatusFunctions, UserFunctions, BaseFunctions, ShopFunctions, RunningFunctions) defines its
 * functions. Relations are objects of their own: Follow, Like and Join {user, target} and
 * Comment {user, target, content, to}, all by objectId; counts are counted from them.
 */
final class CloudFunctions {

    static final Comparator<Map<String, Object>> NEWEST =
            (a, b) -> ((Date) b.get("createdAt")).compareTo((Date) a.get("createdAt"));

    private CloudFunctions() {
    }

    /**
     * Loads the seed into the new store and defines every function; each call runs alone on
     * the store, as one request at a time.
     */
    static void install(CloudServer server) {
        try (InputStream in = CloudFunctions.class.getResourceAsStream("seed.json")) {
            JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8).replace("http://localhost:8080/", CloudServer.ADDRESS));
            for (String className : seed.keySet()) {
                for (Object fields : seed.getJSONArray(className)) {
                    server.save(className, null, (Map<String, Object>) CloudServer.copy(fields), null);
                }
            }
        } catch (IOException | AVException e) {
            throw new IllegalStateException("seed.json", e);
        }
        ActivityFunctions.install(server);
        StatusFunctions.install(server);
        UserFunctions.install(server);
        BaseFunctions.install(server);
        ShopFunctions.install(server);
        RunningFunctions.install(server);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("seed.json is not on the class path");
        }
        return in.readAllBytes();
    }

    static void define(CloudServer server, String name, CloudServer.Function function) {
        server.define(name, (params, user) -> {
            synchronized (server) {
                return function.call(params, user);
            }
        });
    }

    // ---- parameters and values

    static String str(Map<String, Object> params, String key) {
        Object value = params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    static int num(Object value, int otherwise) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? otherwise : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static boolean empty(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * A date as a parameter brings it: a Date, milliseconds, or text "yyyy-MM-dd[ HH:mm:ss]".
     */
    static Date date(Object value) {
        if (value instanceof Date || value == null) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        String text = value.toString().trim();
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US)
                    .parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A time as the entities that hold it as text read it.
     */
    static String text(Object date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format((Date) date);
    }

    static AVException error(String message) {
        return new AVException(AVException.INTERNAL_SERVER_ERROR, message);
    }

    static String me(AVUser user) throws AVException {
        if (user == null) {
            throw error("Please log in first");
        }
        return user.getObjectId();
    }

    static String id(AVUser user) {
        return user == null ? null : user.getObjectId();
    }

    // ---- the store

    static Predicate<Map<String, Object>> where(Object... keysAndValues) {
        return record -> {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (!Objects.equals(record.get(keysAndValues[i]), keysAndValues[i + 1])) {
                    return false;
                }
            }
            return true;
        };
    }

    static List<Map<String, Object>> all(String className, Predicate<Map<String, Object>> filter) {
        return CloudServer.get().find(className, filter, NEWEST, 0, -1);
    }

    /**
     * The server's own content (seed.json and what a run adds to it) in the order it was made.
     */
    static List<Map<String, Object>> seeded(String className, Predicate<Map<String, Object>> filter) {
        return CloudServer.get().find(className, filter, NEWEST.reversed(), 0, -1);
    }

    /**
     * One page (params start and limit, 20 by default) of a list.
     */
    static <T> List<T> page(List<T> list, Map<String, Object> params) {
        int start = Math.max(0, num(params.get("start"), 0));
        int end = Math.min(list.size(), start + Math.max(0, num(params.get("limit"), 20)));
        return start >= end ? new ArrayList<>() : new ArrayList<>(list.subList(start, end));
    }

    static List<Map<String, Object>> page(String className, Map<String, Object> params,
                                          Predicate<Map<String, Object>> filter) {
        return page(all(className, filter), params);
    }

    static int count(String className, Object... keysAndValues) {
        return all(className, where(keysAndValues)).size();
    }

    static Map<String, Object> first(String className, Object... keysAndValues) {
        List<Map<String, Object>> found = CloudServer.get().find(className, where(keysAndValues), NEWEST, 0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    static Map<String, Object> get(String className, Object objectId) throws AVException {
        if (!(objectId instanceof String)) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
        }
        return CloudServer.get().fetch(className, (String) objectId);
    }

    static Map<String, Object> create(String className, Object... keysAndValues) throws AVException {
        return CloudServer.get().save(className, null, map(keysAndValues), null);
    }

    static Map<String, Object> update(String className, Object objectId, Object... keysAndValues)
            throws AVException {
        return CloudServer.get().save(className, (String) objectId, map(keysAndValues), null);
    }

    static void delete(String className, Predicate<Map<String, Object>> filter) {
        for (Map<String, Object> record : all(className, filter)) {
            CloudServer.get().delete(className, (String) record.get("objectId"));
        }
    }

    /**
     * A stored object as the app's entities read it: objectId becomes id, times are dropped.
     */
    static Map<String, Object> plain(Map<String, Object> record) {
        Map<String, Object> map = new LinkedHashMap<>(record);
        map.put("id", map.remove("objectId"));
        map.remove("createdAt");
        map.remove("updatedAt");
        return map;
    }

    static List<Map<String, Object>> plain(List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records) {
            list.add(plain(record));
        }
        return list;
    }

    // ---- relations, users, notices and points

    /**
     * Makes the relation {user, target} of the class when there is none, else ends it; answers
     * whether it holds now.
     */
    static boolean toggle(String className, String user, String target) throws AVException {
        Map<String, Object> relation = first(className, "user", user, "target", target);
        if (relation == null) {
            create(className, "user", user, "target", target);
            return true;
        }
        CloudServer.get().delete(className, (String) relation.get("objectId"));
        return false;
    }

    static int has(String className, String user, String target) {
        return user != null && first(className, "user", user, "target", target) != null ? 1 : 0;
    }

    /**
     * The users of a relation with the target, newest first, each with the time it began.
     */
    static List<Map<String, Object>> users(String className, String target, Map<String, Object> params,
                                           String caller) throws AVException {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> relation : page(className, params, where("target", target))) {
            Map<String, Object> user = user(relation.get("user"), caller);
            if (user != null) {
                user.put("createdAt", text(relation.get("createdAt")));
                users.add(user);
            }
        }
        return users;
    }

    /**
     * A user as the app's User reads it, with counts and whether the caller follows it; null
     * when there is no such user.
     */
    static Map<String, Object> user(Object userId, String caller) throws AVException {
        Map<String, Object> record = userId == null ? null : first("_User", "objectId", userId);
        if (record == null) {
            return null;
        }
        Map<String, Object> user = map("id", userId, "username", record.get("username"), "name", record.get("name"),
                "originName", record.get("name"),
                "bio", record.get("bio"), "city", record.get("city"), "gender", record.get("gender"),
                "verify", record.get("verify"), "verifyReason", record.get("verifyReason"),
                "myId", record.get("myId"), "inviteUser", record.get("inviteUser"),
                "createdAt", text(record.get("createdAt")));
        Object avatar = record.get("avatar");
        user.put("avatar", avatar instanceof AVFile ? ((AVFile) avatar).getUrl() : avatar);
        if (record.get("location") instanceof AVGeoPoint) {
            user.put("latitude", ((AVGeoPoint) record.get("location")).getLatitude());
            user.put("longitude", ((AVGeoPoint) record.get("location")).getLongitude());
        }
        if (userId.equals(caller)) {
            user.put("phone", record.get("mobilePhoneNumber"));
            user.put("email", record.get("email"));
        }
        user.put("followeeCount", count("Follow", "user", userId));
        user.put("followerCount", count("Follow", "target", userId));
        user.put("isFollowing", has("Follow", caller, (String) userId));
        user.put("publishCount", count("Activity", "publisher", userId));
        user.put("timelineCount", count("Status", "publisher", userId));
        user.put("joinCount", count("Join", "user", userId));
        return user;
    }

    static List<Map<String, Object>> users(List<String> ids, String caller) throws AVException {
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> user = user(id, caller);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * A comment on an activity or a post, as the app's Comment reads it.
     */
    static Map<String, Object> comment(Map<String, Object> record, String caller) throws AVException {
        return map("id", record.get("objectId"), "content", record.get("content"), "createdAt", record.get("createdAt"),
                "publisher", user(record.get("user"), caller), "to", user(record.get("to"), caller));
    }

    /**
     * Defines prefix.comment.create, .list and .destroy for comments on objects of the class
     * that the parameter key names. A new comment tells the object's publisher (and the user
     * replied to, parameter "to") with a notice of the type; its writer or the publisher may
     * delete it.
     */
    static void defineComments(CloudServer server, String prefix, String className, String key, int type) {
        define(server, prefix + ".comment.create", (params, user) -> {
            Map<String, Object> target = get(className, params.get(key));
            if (empty(params.get("content"))) {
                throw error("The comment is empty");
            }
            String to = empty(params.get("to")) ? null : str(params, "to");
            Map<String, Object> comment = create("Comment", "user", me(user), "target", target.get("objectId"),
                    "content", str(params, "content"), "to", to);
            notice(target.get("publisher"), type, me(user), (String) target.get("objectId"), str(params, "content"));
            if (to != null && !to.equals(target.get("publisher"))) {
                notice(to, type, me(user), (String) target.get("objectId"), str(params, "content"));
            }
            return comment(comment, me(user));
        });
        define(server, prefix + ".comment.list", (params, user) -> {
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> comment : page("Comment", params, where("target", params.get(key)))) {
                comments.add(comment(comment, id(user)));
            }
            return comments;
        });
        define(server, prefix + ".comment.destroy", (params, user) -> {
            Map<String, Object> comment = get("Comment", params.get("commentId"));
            Map<String, Object> target = first(className, "objectId", comment.get("target"));
            if (!me(user).equals(comment.get("user")) && (target == null || !me(user).equals(target.get("publisher")))) {
                throw error("Only the writer may delete this comment");
            }
            CloudServer.get().delete("Comment", (String) comment.get("objectId"));
            return map("commentId", comment.get("objectId"));
        });
    }

    /**
     * A notice for a user (none to oneself), read back by notify.list: 101 system, 102 post
     * liked, 103 post commented, 104 travel liked, 105 travel commented, 106 followed, 107 @;
     * the owner's app also gets it as a system message of that type.
     */
    static void notice(Object owner, int type, String sender, String source, String content) throws AVException {
        if (owner != null && !owner.equals(sender)) {
            create("Notify", "owner", owner, "type", type, "sender", sender, "source", source, "content", content);
            Object name = get("_User", sender).get("name");
            IMServer.sendSystemMessage((String) owner, type, content == null ? name + "" : name + ": " + content, sender);
        }
    }

    /**
     * Adds (or, negative, takes) points, logs the change and answers the new balance.
     */
    static int points(String userId, int delta, String memo) throws AVException {
        int balance = num(get("_User", userId).get("points"), 0) + delta;
        if (balance < 0) {
            throw error("Not enough points");
        }
        update("_User", userId, "points", balance);
        create("PointLog", "user", userId, "points", Math.abs(delta), "flag", delta < 0 ? "C" : "D",
                "memo", memo, "balance", balance);
        return balance;
    }

    /**
     * Sorts by score, highest first (a stable sort: equal scores stay newest first).
     */
    static List<Map<String, Object>> byScore(List<Map<String, Object>> records, Score score) throws AVException {
        Map<Object, Integer> scores = new HashMap<>();
        for (Map<String, Object> record : records) {
            scores.put(record.get("objectId"), score.of(record));
        }
        records.sort((a, b) -> scores.get(b.get("objectId")) - scores.get(a.get("objectId")));
        return records;
    }

    interface Score {
        int of(Map<String, Object> record) throws AVException;
    }
}
