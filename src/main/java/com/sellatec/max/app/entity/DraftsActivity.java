/*
 * Holds an activity draft in three forms and converts between them: a JSON string for storage, a
 * request parameter map, and an Activity. createDBJson turns a parameter map into JSON and keeps
 * files only as absolute path strings. parseDBJson reads that JSON back and rebuilds the File
 * fields from those paths. createRequestParams and toActivity read the File fields, so a stored
 * draft must pass through parseDBJson before either is called. Empty strings and a join limit of 0
 * count as unset and are left out.
 */
package com.sellatec.max.app.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Media and cover are kept twice: as File objects for requests and as path strings for storage,
 * and only createDBJson and parseDBJson keep the two in step.
 */
public class DraftsActivity extends Entity {

    private String title;
    private String content;
    private String startCity;
    private String startAt;
    private String endAt;
    private String joinEndAt;
    private int joinLimit;
    private String tags;
    /**
     * Filled from mediaPath by parseDBJson; createDBJson never sets it.
     */
    private List<File> media;
    private File coverFile;
    /**
     * Absolute paths of the media files, the form in which media survive the JSON round trip.
     */
    private List<String> mediaPath;
    private String coverPath;
    /**
     * Set by createDBJson when the draft is written; nothing else in this class reads it.
     */
    private String createAt;

    /**
     * Reads the keys that createRequestParams writes, so that map can be passed straight back in.
     * A key that is absent leaves its field at the default. Each value is cast to the type its key
     * implies, so a value of another type throws ClassCastException.
     */
    public static String createDBJson(Map<String, Object> params) {
        DraftsActivity activity = new DraftsActivity();
        if (params.containsKey("title")) {
            activity.setTitle((String) params.get("title"));
        }
        if (params.containsKey("content")) {
            activity.setContent((String) params.get("content"));
        }
        if (params.containsKey("startCity")) {
            activity.setStartCity((String) params.get("startCity"));
        }
        if (params.containsKey("startAt")) {
            activity.setStartAt((String) params.get("startAt"));
        }
        if (params.containsKey("endAt")) {
            activity.setEndAt((String) params.get("endAt"));
        }
        if (params.containsKey("joinEndAt")) {
            activity.setJoinEndAt((String) params.get("joinEndAt"));
        }
        // The cast unboxes an Integer: a null value throws NullPointerException, and a Long or
        // other type throws ClassCastException.
        if (params.containsKey("joinLimit")) {
            activity.setJoinLimit((int) params.get("joinLimit"));
        }
        if (params.containsKey("tags")) {
            activity.setTags((String) params.get("tags"));
        }
        // Only the path is stored; coverFile itself stays null in the serialized draft.
        if (params.containsKey("coverFile")) {
            activity.setCoverPath(((File) params.get("coverFile")).getAbsolutePath());
        }
        // Each file becomes its absolute path, in list order; an empty list stores an empty path
        // list.
        if (params.containsKey("media")) {
            List<File> fileList = (List<File>) params.get("media");
            List<String> pathList = new ArrayList<>();
            for (File file : fileList) {
                pathList.add(file.getAbsolutePath());
            }
            activity.setMediaPath(pathList);
        }
        // Stamped last, so every stored draft carries the time it was written whatever the map
        // held.
        activity.setCreateAt(DateUtil.formatNow());
        return JSON.toJSONString(activity);
    }

    /**
     * Builds the map createDBJson expects, skipping empty strings, null files and a zero limit.
     * For a draft with only title "Trip" and joinLimit 5, the result is {title=Trip, joinLimit=5}.
     * coverFile and media are null unless parseDBJson or a setter filled them.
     */
    public static Map<String, Object> createRequestParams(DraftsActivity activity) {
        Map<String, Object> params = new HashMap<>();
        String title = activity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        String content = activity.getContent();
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        String startCity = activity.getStartCity();
        if (!TextUtils.isEmpty(startCity)) {
            params.put("startCity", startCity);
        }
        String startAt = activity.getStartAt();
        if (!TextUtils.isEmpty(startAt)) {
            params.put("startAt", startAt);
        }
        String endAt = activity.getEndAt();
        if (!TextUtils.isEmpty(endAt)) {
            params.put("endAt", endAt);
        }
        String joinEndAt = activity.getJoinEndAt();
        if (!TextUtils.isEmpty(joinEndAt)) {
            params.put("joinEndAt", joinEndAt);
        }
        String tags = activity.getTags();
        if (!TextUtils.isEmpty(tags)) {
            params.put("tags", tags);
        }
        // The File object itself goes into the map, not its path.
        File coverFile = activity.getCoverFile();
        if (coverFile != null) {
            params.put("coverFile", coverFile);
        }
        List<File> media = activity.getMedia();
        if (media != null) {
            params.put("media", media);
        }
        // 0 is the int default, so it cannot be told apart from an unset limit and is never sent.
        int limit = activity.getJoinLimit();
        if (limit != 0) {
            params.put("joinLimit", limit);
        }
        return params;
    }

    /**
     * Restores a draft from createDBJson output by rebuilding the cover and media File objects
     * from the stored paths. It does not check that the files still exist; toActivity checks the
     * cover later.
     */
    public static DraftsActivity parseDBJson(String json) {
        DraftsActivity activity = fromJson(json, DraftsActivity.class);
        String coverPath = activity.getCoverPath();
        if (!TextUtils.isEmpty(coverPath)) {
            activity.setCoverFile(new File(coverPath));
        }
        List<String> paths = activity.getMediaPath();
        // When ImageUtils.isEmpty reports the path list empty, media stays null rather than
        // becoming an empty list.
        if (!ImageUtils.isEmpty(paths)) {
            List<File> fileList = new ArrayList<>();
            for (String path : paths) {
                fileList.add(new File(path));
            }
            activity.setMedia(fileList);
        }
        return activity;
    }

    /**
     * Copies the non-empty draft fields onto a new Activity and turns the stored text back into
     * the types Activity uses. Skipped fields keep Activity's defaults.
     */
    public static Activity toActivity(DraftsActivity draftsActivity) {
        Activity activity = new Activity();
        String tags = draftsActivity.getTags();
        if (!TextUtils.isEmpty(tags)) {
            // Tags are stored comma-joined, so "run,hike" becomes ["run", "hike"]. Arrays.asList
            // returns a fixed-size list, so elements cannot be added to or removed from the
            // result.
            activity.setTags(Arrays.asList(tags.split(",")));
        }
        String title = draftsActivity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            activity.setTitle(title);
        }
        String content = draftsActivity.getContent();
        if (!TextUtils.isEmpty(content)) {
            activity.setContent(content);
        }
        File coverFile = draftsActivity.getCoverFile();
        // Unlike media, the cover is dropped if its file no longer exists on disk.
        if (coverFile != null && coverFile.exists()) {
            activity.setCoverFile(coverFile);
        }
        String startCity = draftsActivity.getStartCity();
        if (!TextUtils.isEmpty(startCity)) {
            activity.setStartCity(startCity);
        }
        String startAt = draftsActivity.getStartAt();
        if (!TextUtils.isEmpty(startAt)) {
            // The three time fields stay strings in the draft and are parsed only here, through
            // DateUtil.parseDate.
            activity.setStartAt(DateUtil.parseDate(startAt));
        }
        String endAt = draftsActivity.getEndAt();
        if (!TextUtils.isEmpty(endAt)) {
            activity.setEndAt(DateUtil.parseDate(endAt));
        }
        String joinEndAt = draftsActivity.getJoinEndAt();
        if (!TextUtils.isEmpty(joinEndAt)) {
            activity.setJoinEndAt(DateUtil.parseDate(joinEndAt));
        }
        int limitCount = draftsActivity.getJoinLimit();
        if (limitCount != 0) {
            activity.setJoinLimit(limitCount);
        }
        List<File> media = draftsActivity.getMedia();
        // Media files pass through without an existence check, as parseDBJson built them.
        if (media != null) {
            activity.setMedia(media);
        }
        return activity;
    }

    public String getContent() {
        return content;
    }

    public File getCoverFile() {
        return coverFile;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getJoinEndAt() {
        return joinEndAt;
    }

    public int getJoinLimit() {
        return joinLimit;
    }

    public List<File> getMedia() {
        return media;
    }

    public List<String> getMediaPath() {
        return mediaPath;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverFile(File coverFile) {
        this.coverFile = coverFile;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setJoinEndAt(String joinEndAt) {
        this.joinEndAt = joinEndAt;
    }

    public void setJoinLimit(int joinLimit) {
        this.joinLimit = joinLimit;
    }

    public void setMedia(List<File> media) {
        this.media = media;
    }

    public void setMediaPath(List<String> mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
