package com.avos.avoscloud;

import com.avos.avoscloud.im.v2.IMServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.avos.avoscloud.CloudFunctions.*;

/**
 * Stand-in for the cloud service's server-side functions activity.* (travel plans): stored as
 * "Activity" {publisher, title, content, startCity, startAt, endAt, joinEndAt, joinLimit, tags,
 * images, cover, type, spending, viewCount, conversation: its group chat}; joins, likes and comments are Join,
 * Like and Comment; who joins or quits a travel joins or quits its group chat.
 */
final class ActivityFunctions {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private ActivityFunctions() {
    }

    static void install(CloudServer server) {
        define(server, "activity.create.v2", (params, user) -> {
            String id = save(null, params, "publisher", me(user), "type", 0, "isPublished", 1, "spending", 0, "viewCount", 0);
            update("Activity", id, "conversation", IMServer.createGroup(me(user), str(params, "title")));
            return map("activityId", id);
        });
        define(server, "activity.update.v2", (params, user) ->
                map("activityId", save((String) own(params, user).get("objectId"), params)));
        define(server, "activity.destroy", (params, user) -> {
            String id = (String) own(params, user).get("objectId");
            CloudServer.get().delete("Activity", id);
            for (String className : Arrays.asList("Join", "Like", "Comment")) {
                delete(className, where("target", id));
            }
            return map("activityId", id);
        });
        define(server, "activity.detail.v2", (params, user) -> {
            Map<String, Object> record = get("Activity", params.get("activityId"));
            record = update("Activity", record.get("objectId"), "viewCount", num(record.get("viewCount"), 0) + 1);
            Map<String, Object> activity = activity(record, id(user));
            String id = (String) record.get("objectId");
            activity.put("likes", users("Like", id, map("limit", params.get("likeLimit")), id(user)));
            activity.put("joinUsers", users("Join", id, map("limit", params.get("joinLimit")), id(user)));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> comment : page("Comment", map("limit", params.get("commentLimit")), where("target", id))) {
                comments.add(comment(comment, id(user)));
            }
            activity.put("comments", comments);
            return activity;
        });
        define(server, "activity.list", (params, user) -> list(params, num(params.get("order"), 0), user));
        define(server, "activity.topList", (params, user) -> list(params, 2, user));
        define(server, "activity.join", (params, user) -> {
            Map<String, Object> activity = get("Activity", params.get("activityId"));
            String id = (String) activity.get("objectId");
            if (has("Join", me(user), id) == 0) {
                Date deadline = date(activity.get("joinEndAt"));
                if (deadline != null && System.currentTimeMillis() - deadline.getTime() >= DAY) {
                    throw error("Joining this travel has closed");
                }
                int limit = num(activity.get("joinLimit"), 0);
                if (limit > 0 && count("Join", "target", id) >= limit) {
                    throw error("This travel is full");
                }
            }
            boolean joined = toggle("Join", me(user), id);
            IMServer.setMember((String) activity.get("conversation"), me(user), joined);
            return map("isJoin", joined ? 1 : 0, "joinCount", count("Join", "target", id));
        });
        define(server, "activity.joinList", (params, user) -> users("Join", str(params, "activityId"), params, id(user)));
        define(server, "activity.like", (params, user) -> {
            Map<String, Object> activity = get("Activity", params.get("activityId"));
            String id = (String) activity.get("objectId");
            boolean liked = toggle("Like", me(user), id);
            if (liked) {
                notice(activity.get("publisher"), 104, me(user), id, activity.get("title") + "");
            }
            return map("isLike", liked ? 1 : 0, "likeCount", count("Like", "target", id));
        });
        define(server, "activity.likeList", (params, user) -> users("Like", str(params, "activityId"), params, id(user)));
        define(server, "activity.tag.list", (params, user) -> {
            List<Map<String, Object>> tags = seeded("ActivityTag", where());
            tags.sort((a, b) -> num(a.get("sort"), 0) - num(b.get("sort"), 0));
            return plain(tags);
        });
        defineComments(server, "activity", "Activity", "activityId", 105);
        define(server, "user.activity.joined", (params, user) -> {
            List<Map<String, Object>> activities = new ArrayList<>();
            for (Map<String, Object> join : page("Join", params, where("user", params.get("userId")))) {
                Map<String, Object> activity = first("Activity", "objectId", join.get("target"));
                if (activity != null) {
                    activities.add(activity(activity, id(user)));
                }
            }
            return activities;
        });
    }

    /**
     * The caller's own activity named by the parameters.
     */
    private static Map<String, Object> own(Map<String, Object> params, AVUser user) throws AVException {
        Map<String, Object> activity = get("Activity", params.get("activityId"));
        if (!me(user).equals(activity.get("publisher"))) {
            throw error("Only the publisher may change this travel");
        }
        return activity;
    }

    /**
     * Writes the fields the create and edit pages send (tags as "a,b", cover as a file id).
     */
    private static String save(String objectId, Map<String, Object> params, Object... more) throws AVException {
        if (empty(params.get("title"))) {
            throw error("The title is empty");
        }
        Map<String, Object> fields = map("title", params.get("title"), "content", params.get("content"),
                "startCity", params.get("startCity"), "startAt", date(params.get("startAt")),
                "endAt", date(params.get("endAt")), "joinEndAt", date(params.get("joinEndAt")),
                "joinLimit", params.get("joinLimit") == null ? null : num(params.get("joinLimit"), 0),
                "images", params.get("images"));
        if (params.get("tags") != null) {
            List<String> tags = new ArrayList<>();
            for (String tag : str(params, "tags").split(",")) {
                if (!tag.trim().isEmpty()) {
                    tags.add(tag.trim());
                }
            }
            fields.put("tags", tags);
        }
        if (!empty(params.get("fileId"))) {
            fields.put("cover", get("_File", params.get("fileId")).get("url"));
        }
        fields.putAll(map(more));
        return (String) CloudServer.get().save("Activity", objectId, fields, null).get("objectId");
    }

    /**
     * A page of published travels, filtered by the parameters the list and its filter page set
     * (startCity, tag, startAt: starting on or after, publisherId) and ordered 0 newest, 1 most
     * joined, 2 hot: most liked, joined and commented.
     */
    private static List<Map<String, Object>> list(Map<String, Object> params, int order, AVUser user)
            throws AVException {
        Date startAt = date(params.get("startAt"));
        Predicate<Map<String, Object>> filter = activity ->
                (empty(params.get("startCity")) || params.get("startCity").equals(activity.get("startCity")))
                && (empty(params.get("tag")) || activity.get("tags") instanceof List
                        && ((List<?>) activity.get("tags")).contains(params.get("tag")))
                && (startAt == null || activity.get("startAt") != null && !((Date) activity.get("startAt")).before(startAt))
                && (empty(params.get("publisherId")) || params.get("publisherId").equals(activity.get("publisher")));
        List<Map<String, Object>> activities = all("Activity", filter);
        if (order == 2) {
            byScore(activities, a -> count("Join", "target", a.get("objectId")) + count("Like", "target", a.get("objectId"))
                    + count("Comment", "target", a.get("objectId")));
        } else if (order == 1) {
            byScore(activities, a -> count("Join", "target", a.get("objectId")));
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> activity : page(activities, params)) {
            page.add(activity(activity, id(user)));
        }
        return page;
    }

    /**
     * A travel as the app's Activity reads it, with its publisher, counts and the caller's
     * join and like.
     */
    static Map<String, Object> activity(Map<String, Object> record, String caller) throws AVException {
        Map<String, Object> activity = plain(record);
        String id = (String) activity.get("id");
        activity.put("publisher", user(record.get("publisher"), caller));
        activity.put("joinCount", count("Join", "target", id));
        activity.put("likeCount", count("Like", "target", id));
        activity.put("commentCount", count("Comment", "target", id));
        activity.put("isJoin", has("Join", caller, id));
        activity.put("isLike", has("Like", caller, id));
        return activity;
    }
}
