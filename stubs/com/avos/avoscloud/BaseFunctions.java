package com.avos.avoscloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.avos.avoscloud.CloudFunctions.*;

/**
 * Stand-in for the cloud service's server-side functions base.* (the server's own content from
 * seed.json: City, Banner, ActivityTemplate, AppRecommend, AppUpdate, Welcome), contact.* (a
 * user's uploaded phone book, "Contact" {owner, name, phone}), notify.list ("Notify" {owner,
 * type, sender, source, content}) and report.report ("Report").
 */
final class BaseFunctions {

    private BaseFunctions() {
    }

    static void install(CloudServer server) {
        define(server, "base.banners", (params, user) -> plain(seeded("Banner",
                banner -> empty(banner.get("city")) || banner.get("city").equals(params.get("city")))));
        define(server, "base.city.list", (params, user) -> {
            List<Map<String, Object>> cities = seeded("City", where());
            cities.sort((a, b) -> str(a, "pinyin").compareTo(str(b, "pinyin")));
            Map<String, Object> groups = map();
            for (String group : new String[]{"domesticAll", "domesticHot", "foreignAll", "foreignHot"}) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> city : cities) {
                    if (Boolean.TRUE.equals(city.get("foreign")) == group.startsWith("foreign")
                            && (group.endsWith("All") || Boolean.TRUE.equals(city.get("hot")))) {
                        list.add(map("name", city.get("name"), "pinyin", city.get("pinyin")));
                    }
                }
                groups.put(group, list);
            }
            return groups;
        });
        define(server, "base.activity.template", (params, user) -> plain(seeded("ActivityTemplate", where())));
        define(server, "base.appRecommend", (params, user) ->
                plain(seeded("AppRecommend", where("platform", num(params.get("platform"), 2)))));
        define(server, "base.checkUpdate", (params, user) -> {
            // The newest release for the platform above the caller's version, or nothing.
            Map<String, Object> newest = null;
            for (Map<String, Object> update : all("AppUpdate", where("platform", num(params.get("platform"), 2)))) {
                if (num(update.get("versionCode"), 0) > num(params.get("versionCode"), 0)
                        && (newest == null || num(update.get("versionCode"), 0) > num(newest.get("versionCode"), 0))) {
                    newest = update;
                }
            }
            return newest == null ? map() : map("platform", str(newest, "platform"), "version", newest.get("version"),
                    "versionCode", newest.get("versionCode"), "versionDesc", newest.get("versionDesc"),
                    "url", newest.get("url"), "createdAt", newest.get("createdAt"),
                    "updatedType", Boolean.TRUE.equals(newest.get("forced")) ? 2 : 1);
        });
        define(server, "base.welcome.info", (params, user) -> {
            Map<String, Object> welcome = first("Welcome");
            if (welcome == null) {
                return map("images", new ArrayList<>());
            }
            return map("images", welcome.get("images"), "middleImage", welcome.get("middleImage"),
                    "md5", md5(welcome.get("images") + " " + welcome.get("middleImage")));
        });
        define(server, "contact.upload", (params, user) -> {
            String me = me(user);
            int count = 0;
            for (Object item : params.get("items") instanceof List ? (List<?>) params.get("items") : new ArrayList<>()) {
                Map<String, Object> contact = (Map<String, Object>) item;
                String phone = empty(contact.get("p")) ? null : str(contact, "p").replaceAll("[\\s-]", "");
                if (phone != null && first("Contact", "owner", me, "phone", phone) == null) {
                    create("Contact", "owner", me, "name", contact.get("n"), "phone", phone);
                    count++;
                }
            }
            return map("count", count);
        });
        define(server, "contact.list", (params, user) -> {
            // The caller's contacts, each with the user that has its phone number, if any.
            List<Map<String, Object>> contacts = all("Contact", where("owner", me(user)));
            contacts.sort((a, b) -> String.valueOf(a.get("name")).compareTo(String.valueOf(b.get("name"))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> contact : contacts) {
                Map<String, Object> found = first("_User", "mobilePhoneNumber", contact.get("phone"));
                list.add(map("name", contact.get("name"), "phone", contact.get("phone"),
                        "info", found == null ? null : user(found.get("objectId"), me(user))));
            }
            return list;
        });
        define(server, "notify.list", (params, user) -> {
            List<Map<String, Object>> notices = new ArrayList<>();
            for (Map<String, Object> notice : page("Notify", params,
                    where("owner", me(user), "type", num(params.get("type"), 0)))) {
                notices.add(map("content", notice.get("content"), "createdAt", text(notice.get("createdAt")),
                        "sender", user(notice.get("sender"), me(user)), "source", notice.get("source")));
            }
            return notices;
        });
        define(server, "report.report", (params, user) -> {
            if (empty(params.get("targetId"))) {
                throw error("Nothing to report");
            }
            return plain(create("Report", "user", id(user), "type", params.get("type"), "target", params.get("targetId"),
                    "content", params.get("content")));
        });
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
