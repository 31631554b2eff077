/*
 * A topic's text fields and count with plain accessors; its only logic builds a resized cover url.
 */
package com.sellatec.max.app.entity;

import android.text.TextUtils;

/**
 * 话题: a topic name with its description, cover and the number of statuses in it.
 */
public class Topic extends Entity {

    private String topic;  // 话题
    private String description;  // 描述
    private String cover;  // 封面
    /**
     * Defaults to 0 until setCount runs.
     */
    private int count;  // 参与数

    public String getTopic() {
        return topic;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public int getCount() {
        return count;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Same rule as Activity's cover: a null or empty cover is returned unchanged, otherwise mode 0
     * resize parameters are appended.
     */
    public String getCoverThumbnail(int w, int h) {
        // Example: cover "c.jpg" with w 200 and h 100 gives "c.jpg?imageView2/0/w/200/h/100"; a
        // null cover stays null and "" stays "".
        return TextUtils.isEmpty(cover) ? cover : String.format("%s?imageView2/0/w/%d/h/%d", cover, w, h);
    }
}
