/*
 * Remembers which local file holds each downloaded video, keyed by the video URL. The whole map is
 * stored as a JSON string in preferences under the key VideoCache. The single instance loads the
 * map once on first use and writes it back after every change.
 */
package com.sellatec.max.app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sellatec.max.app.AppContext;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoCache {

    private static VideoCache instance = null;

    private Map<String, String> cache = new HashMap<>();

    private VideoCache() {
        loadCache();
    }

    public static VideoCache getInstance() {
        if (instance == null) {
            instance = new VideoCache();
        }
        return instance;
    }

    private void loadCache() {
        String videoCache = (String) PrefsUtils.getPref(AppContext.getInstance(), "VideoCache", "");
        if (!TextUtils.isEmpty(videoCache)) {
            // cache.getClass() is HashMap, so the stored JSON is parsed into a new HashMap that
            // replaces the empty one.
            cache = JSON.parseObject(videoCache, cache.getClass());
        }
    }

    private void saveCache() {
        PrefsUtils.putPref(AppContext.getInstance(), "VideoCache", JSON.toJSONString(cache));
    }

    /**
     * A missing or empty entry is returned as it is, null or empty. An entry whose file no longer
     * exists is removed and saved, and null is returned.
     */
    public String getVideoPath(String videoUrl) {
        String path = cache.get(videoUrl);
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File file = new File(path);
        if (!file.exists()) {
            cache.remove(videoUrl);
            saveCache();
            return null;
        } else {
            return path;
        }
    }

    /**
     * Each put rewrites the whole map to preferences right away.
     */
    public void putVideoPath(String videoUrl, String path) {
        cache.put(videoUrl, path);
        saveCache();
    }

}
