/*
 * Registers the post functions: creating a post (adding an unknown topic and sending a notice to
 * each @-mentioned user), deleting it together with its likes and comments, and listing posts as
 * feeds, hot lists, topic lists and per-user lists. Lists are filtered by shown, which hides posts
 * with a video unless videoSupport is 1, ordered by hot where wanted, and paged. status then turns
 * each record into the app's shape, with its publisher, like and comment counts and whether the
 * caller likes it. UserFunctions also calls recommend for its interest list.
 */
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.avos.avoscloud.CloudFunctions.*;

/**
 * Stand-in for the cloud service's server-side functions status.* (posts) and the user.* ones
 * that list posts: stored as "Status" {publisher, message, media, video, topic, at, address,
 * latitude, longitude}, with topics as "Topic" {topic, description, cover}; likes and comments
 * are Like and Comment.
 */
final class StatusFunctions {

    private StatusFunctions() {
    }

    static void install(CloudServer server) {
        define(server, "status.create", (params, user) -> {
            String me = me(user);
            if (empty(params.get("message")) && params.get("media") == null && empty(params.get("video"))) {
                throw error("The post is empty");
            }
            String topic = empty(params.get("topic")) ? null : str(params, "topic");
            if (topic != null && first("Topic", "topic", topic) == null) {
                create("Topic", "topic", topic);
            }
            Map<String, Object> status = create("Status", "publisher", me, "message", params.get("message"),
                    "media", params.get("media"), "video", params.get("video"), "topic", topic, "at", params.get("at"),
                    "address", params.get("address"), "latitude", params.get("latitude"),
                    "longitude", params.get("longitude"));
            if (params.get("at") instanceof List) {
                for (Object at : (List<?>) params.get("at")) {
                    notice(at, 107, me, (String) status.get("objectId"), str(params, "message"));
                }
            }
            return status.get("objectId");
        });
        define(server, "status.destroy", (params, user) -> {
            Map<String, Object> status = get("Status", params.get("statusId"));
            if (!me(user).equals(status.get("publisher"))) {
                throw error("Only the publisher may delete this post");
            }
            CloudServer.get().delete("Status", (String) status.get("objectId"));
            for (String className : Arrays.asList("Like", "Comment")) {
                delete(className, where("target", status.get("objectId")));
            }
            return map("statusId", status.get("objectId"));
        });
        define(server, "status.detail", (params, user) -> status(get("Status", params.get("statusId")), id(user)));
        define(server, "status.list", (params, user) -> {
            // The feed of the caller and the users it follows, 20 at a time after sinceId or
            // before maxId.
            Set<Object> publishers = new HashSet<>();
            for (Map<String, Object> follow : all("Follow", where("user", id(user)))) {
                publishers.add(follow.get("target"));
            }
            publishers.add(id(user));
            Map<String, Object> since = first("Status", "objectId", params.get("sinceId"));
            Map<String, Object> max = first("Status", "objectId", params.get("maxId"));
            Predicate<Map<String, Object>> filter = status -> (user == null || publishers.contains(status.get("publisher")))
                    && (since == null || ((Date) status.get("createdAt")).after((Date) since.get("createdAt")))
                    && (max == null || ((Date) status.get("createdAt")).before((Date) max.get("createdAt")));
            return statuses(page(all("Status", filter.and(shown(params))), map()), id(user));
        });
        define(server, "status.hotList", (params, user) ->
                statuses(page(hot(all("Status", shown(params))), params), id(user)));
        define(server, "status.like", (params, user) -> {
            Map<String, Object> status = get("Status", params.get("statusId"));
            if (toggle("Like", me(user), (String) status.get("objectId"))) {
                notice(status.get("publisher"), 102, me(user), (String) status.get("objectId"), str(status, "message"));
            }
            return status(status, id(user));
        });
        define(server, "status.likeList", (params, user) -> users("Like", str(params, "statusId"), params, id(user)));
        defineComments(server, "status", "Status", "statusId", 103);
        define(server, "status.topic", (params, user) -> {
            List<String> names = new ArrayList<>();
            for (Map<String, Object> topic : topics()) {
                names.add((String) topic.get("topic"));
            }
            return names;
        });
        define(server, "status.topicList", (params, user) -> page(topics(), params));
        define(server, "status.topicDetail", (params, user) -> {
            for (Map<String, Object> topic : topics()) {
                if (topic.get("topic").equals(params.get("topic"))) {
                    return topic;
                }
            }
            throw new AVException(AVException.OBJECT_NOT_FOUND, "No such topic");
        });
        define(server, "status.topicStatus", (params, user) -> {
            List<Map<String, Object>> statuses = all("Status", where("topic", params.get("topic")));
            return statuses(page("HOT".equals(params.get("opt")) ? hot(statuses) : statuses, params), id(user));
        });
        define(server, "user.status", (params, user) -> statuses(
                page("Status", params, where("publisher", params.get("userId")).and(shown(params))), id(user)));
        define(server, "user.recommend", (params, user) -> recommend(id(user)));
    }

    /**
     * Posts with a video only for callers that play them (videoSupport 1).
     */
    private static Predicate<Map<String, Object>> shown(Map<String, Object> params) {
        return status -> num(params.get("videoSupport"), 0) == 1 || empty(status.get("video"));
    }

    /**
     * Most liked and commented first.
     */
    private static List<Map<String, Object>> hot(List<Map<String, Object>> statuses) throws AVException {
        return byScore(statuses, s -> count("Like", "target", s.get("objectId")) + count("Comment", "target", s.get("objectId")));
    }

    /**
     * The hottest posts (20) of users other than the caller and those it follows.
     */
    static List<Map<String, Object>> recommend(String caller) throws AVException {
        Set<Object> known = new HashSet<>();
        for (Map<String, Object> follow : all("Follow", where("user", caller))) {
            known.add(follow.get("target"));
        }
        known.add(caller);
        return statuses(page(hot(all("Status", s -> !known.contains(s.get("publisher")))), map()), caller);
    }

    /**
     * Topics, the most posted in first, each with its number of posts.
     */
    private static List<Map<String, Object>> topics() throws AVException {
        List<Map<String, Object>> topics = plain(all("Topic", where()));
        for (Map<String, Object> topic : topics) {
            topic.put("count", count("Status", "topic", topic.get("topic")));
        }
        topics.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        return topics;
    }

    private static List<Map<String, Object>> statuses(List<Map<String, Object>> records, String caller)
            throws AVException {
        List<Map<String, Object>> statuses = new ArrayList<>();
        for (Map<String, Object> record : records) {
            statuses.add(status(record, caller));
        }
        return statuses;
    }

    /**
     * A post as the app's Status reads it.
     */
    private static Map<String, Object> status(Map<String, Object> record, String caller) throws AVException {
        String id = (String) record.get("objectId");
        Map<String, Object> status = map("id", id, "message", record.get("message"), "media", record.get("media"),
                "video", record.get("video"), "topic", record.get("topic"), "createdAt", record.get("createdAt"),
                "publisher", user(record.get("publisher"), caller),
                "likeCount", count("Like", "target", id), "commentCount", count("Comment", "target", id),
                "isLike", has("Like", caller, id));
        if (record.get("at") instanceof List) {
            status.put("at", users((List<String>) record.get("at"), caller));
        }
        if (record.get("address") != null || record.get("latitude") != null) {
            status.put("location", map("address", record.get("address"), "latitude", record.get("latitude"),
                    "longitude", record.get("longitude")));
        }
        return status;
    }
}
