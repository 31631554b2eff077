/*
 * Registers the profile, follow and mark-name functions. follow adds a Follow record only when
 * none exists yet and notifies the target, unfollow deletes it, and friends keeps only the
 * followees who follow back. interest matches the caller's Contact phones against users' phone
 * numbers and adds the posts from recommend. remarkFriendName reuses the caller's MarkName record
 * or creates one, and an empty name removes that entry.
 */
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.avos.avoscloud.CloudFunctions.*;

/**
 * Stand-in for the cloud service's server-side functions user.* about people: profiles,
 * follows ("Follow" {user, target}: user follows target), friends (who follow each other), people
 * the caller may know (its uploaded contacts, "Contact") and mark names ("MarkName" {owner,
 * markNames: {userId: name}}).
 */
final class UserFunctions {

    private UserFunctions() {
    }

    static void install(CloudServer server) {
        define(server, "user.info", (params, user) -> {
            Map<String, Object> info = user(params.get("userId"), id(user));
            if (info == null) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "No such user");
            }
            return info;
        });
        define(server, "user.follow", (params, user) -> {
            String target = (String) get("_User", params.get("userId")).get("objectId");
            if (target.equals(me(user))) {
                throw error("You cannot follow yourself");
            }
            if (has("Follow", me(user), target) == 0) {
                toggle("Follow", me(user), target);
                notice(target, 106, me(user), me(user), null);
            }
            return user(target, me(user));
        });
        define(server, "user.unfollow", (params, user) -> {
            delete("Follow", where("user", me(user), "target", params.get("userId")));
            return user(params.get("userId"), me(user));
        });
        define(server, "user.followee", (params, user) -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> follow : page("Follow", params, where("user", params.get("userId")))) {
                ids.add((String) follow.get("target"));
            }
            return users(ids, id(user));
        });
        define(server, "user.follower", (params, user) -> users("Follow", str(params, "userId"), params, id(user)));
        define(server, "user.friends", (params, user) -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> follow : all("Follow", where("user", params.get("userId")))) {
                if (has("Follow", (String) follow.get("target"), str(params, "userId")) == 1) {
                    ids.add((String) follow.get("target"));
                }
            }
            return users(ids, id(user));
        });
        define(server, "user.interest", (params, user) -> {
            // Users among the caller's contacts that it does not follow yet, and posts it may like.
            List<Map<String, Object>> known = new ArrayList<>();
            for (Map<String, Object> contact : all("Contact", where("owner", me(user)))) {
                Map<String, Object> found = first("_User", "mobilePhoneNumber", contact.get("phone"));
                Map<String, Object> other = found == null ? null : user(found.get("objectId"), me(user));
                if (other != null && !other.get("id").equals(me(user)) && (Integer) other.get("isFollowing") == 0) {
                    other.put("from", "In your contacts: " + contact.get("name"));
                    known.add(other);
                }
            }
            return map("known", known, "interest", StatusFunctions.recommend(me(user)));
        });
        define(server, "user.remarkFriendName", (params, user) -> {
            Map<String, Object> record = first("MarkName", "owner", me(user));
            Map<String, Object> names = record == null || record.get("markNames") == null
                    ? new HashMap<>() : (Map<String, Object>) record.get("markNames");
            if (empty(params.get("markName"))) {
                names.remove(str(params, "userId"));
            } else {
                names.put(str(params, "userId"), str(params, "markName"));
            }
            if (record == null) {
                create("MarkName", "owner", me(user), "markNames", names);
            } else {
                update("MarkName", record.get("objectId"), "markNames", names);
            }
            return names;
        });
    }
}
