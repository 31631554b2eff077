/*
 * Stores a status draft as JSON and turns it back into request parameters. createDBJson reads a
 * parameter map and flattens files to absolute paths and each mentioned user to its own JSON
 * string. parseDBJson reverses this into the Ui fields and videoFile. createRequestParameters
 * reads only those restored fields, so a stored draft must pass through parseDBJson before its
 * request map holds any media, mentions or video.
 */
package com.sellatec.max.app.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each list has a Ui form (File or User objects) used for requests and a Db form (strings) used
 * for storage.
 */
public class DraftsStatus extends Entity {
    private String message;
    private String topic;
    private List<File> mediaUi;
    private List<User> atUi;
    private String video;
    private File videoFile;
    private List<String> mediaDb;
    private List<String> atDb;
    private double latitude;
    /**
     * Spelled langitude in the field and its accessors, while the map keys use "longitude".
     */
    private double langitude;
    private String address;
    /**
     * The field name starts with a capital letter; the accessors getCreateAt and setCreateAt read
     * and write it.
     */
    private String CreateAt;

    /**
     * Each present key's value is cast to the type that key implies, so a value of another type
     * throws ClassCastException. latitude and longitude must be boxed Double values, not Float or
     * Integer.
     */
    public static String createDBJson(Map<String, Object> params) {
        DraftsStatus status = new DraftsStatus();
        if (params.containsKey("message")) {
            status.setMessage((String) params.get("message"));
        }
        if (params.containsKey("media")) {
            List<File> fileList = (List<File>) params.get("media");
            List<String> pathList = new ArrayList<>();
            for (File file : fileList) {
                pathList.add(file.getAbsolutePath());
            }
            status.setMediaDb(pathList);
        }
        if (params.containsKey("latitude")) {
            status.setLatitude((double) params.get("latitude"));
        }
        if (params.containsKey("longitude")) {
            status.setLangitude((double) params.get("longitude"));
        }
        if (params.containsKey("address")) {
            status.setAddress((String) params.get("address"));
        }
        if (params.containsKey("at_user")) {
            List<User> fileList = (List<User>) params.get("at_user");
            List<String> pathList = new ArrayList<>();
            for (User user : fileList) {
                // Each user becomes its own JSON string in the list, which parseDBJson parses back
                // one entry at a time.
                pathList.add(JSON.toJSONString(user));
            }
            status.setAtDb(pathList);
        }
        if (params.containsKey("video")) {
            // Only the absolute path is stored; parseDBJson rebuilds videoFile from it.
            status.setVideo(((File) params.get("video")).getAbsolutePath());
        }
        if (params.containsKey("topic")) {
            status.setTopic((String) params.get("topic"));
        }
        status.setCreateAt(DateUtil.formatNow());
        return JSON.toJSONString(status);
    }

    /**
     * The map keys differ from what createDBJson reads: mentions go out as "at" with user ids
     * only, not "at_user".
     */
    public static Map<String, Object> createRequestParameters(DraftsStatus status) {
        // Empty strings, empty lists, null files and zero coordinates are treated as unset and
        // left out of the map.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(status.getMessage())) {
            params.put("message", status.getMessage());
        }
        if (!ImageUtils.isEmpty(status.getMediaUi())) {
            params.put("media", status.getMediaUi());
        }
        // Zero counts as unset: a point on the equator, with latitude 0.0, sends no latitude key
        // even though its longitude still goes out.
        if (status.langitude != 0) {
            params.put("longitude", status.langitude);
        }
        if (status.latitude != 0) {
            params.put("latitude", status.latitude);
        }
        if (!TextUtils.isEmpty(status.getAddress())) {
            params.put("address", status.getAddress());
        }
        if (!TextUtils.isEmpty(status.getTopic())) {
            params.put("topic", status.getTopic());
        }
        if (!ImageUtils.isEmpty(status.getAtUi())) {
            List<String> ids = new ArrayList<>();
            List<User> users = status.getAtUi();
            for (User user : users) {
                // Only ids are sent; the full User objects stay in atUi.
                ids.add(user.getId());
            }
            params.put("at", ids);
        }
        if (status.getVideoFile() != null) {
            params.put("video", status.getVideoFile());
        }
        return params;
    }

    /**
     * Drops media paths whose files no longer exist. If stored paths are [a.jpg, b.jpg] and only
     * b.jpg exists, mediaUi becomes [b.jpg]. If none exist, mediaUi stays null rather than
     * becoming an empty list.
     */
    public static DraftsStatus parseDBJson(String json) {
        DraftsStatus status = fromJson(json, DraftsStatus.class);
        if (status.getMediaDb() != null) {
            List<File> files = new ArrayList<>();
            for (String path : status.getMediaDb()) {
                File file = new File(path);
                if (file.exists()) {
                    files.add(file);
                }
            }
            if (files.size() != 0) {
                status.setMediaUi(files);
            }
        }
        if (status.getAtDb() != null) {
            List<User> users = new ArrayList<>();
            for (String str : status.getAtDb()) {
                // Parsed through Entity.fromJson, whose type bound requires User to be an Entity
                // subclass.
                users.add(fromJson(str, User.class));
            }
            status.setAtUi(users);
        }
        if (!TextUtils.isEmpty(status.getVideo())) {
            // Unlike media, the video file is rebuilt without checking that it exists.
            status.setVideoFile(new File(status.getVideo()));
        }
        return status;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getAtDb() {
        return atDb;
    }

    public List<User> getAtUi() {
        return atUi;
    }

    public String getCreateAt() {
        return CreateAt;
    }

    public double getLangitude() {
        return langitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<String> getMediaDb() {
        return mediaDb;
    }

    public List<File> getMediaUi() {
        return mediaUi;
    }

    public String getMessage() {
        return message;
    }

    public String getTopic() {
        return topic;
    }

    public String getVideo() {
        return video;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAtDb(List<String> atDb) {
        this.atDb = atDb;
    }

    public void setAtUi(List<User> atUi) {
        this.atUi = atUi;
    }

    public void setCreateAt(String createAt) {
        CreateAt = createAt;
    }

    public void setLangitude(double langitude) {
        this.langitude = langitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setMediaDb(List<String> mediaDb) {
        this.mediaDb = mediaDb;
    }

    public void setMediaUi(List<File> mediaUi) {
        this.mediaUi = mediaUi;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }
}
