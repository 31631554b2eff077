/*
 * Post record with a publisher, mentioned users, message, media, tags, topic, video, location and
 * like and comment counts, filled by fastjson, which maps the JSON key "media" onto mediaList.
 * Apart from accessors, its one piece of logic builds thumbnail URLs for the media by appending a
 * suffix carrying the requested width and height to each entry.
 */
package com.sellatec.max.app.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.sellatec.max.app.util.ImageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Status extends Entity {
    /**
     * These are the two values isLike is compared against; because isLike is an int, other numbers
     * can be stored and get no special handling here.
     */
    public static final int LIKED = 1;
    public static final int UNLIKED = 0;

    private List<User> at;
    private int commentCount;
    private Date createdAt;
    private String id;
    private int isLike;
    private int likeCount;
    private GeoPosition location;

    @JSONField(name = "media")
    private List<String> mediaList;
    private String message;
    private int messageId;
    private User publisher;
    private List<String> tags;
    private String topic;
    private String video;

    public List<User> getAt() {
        return at;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return this.id;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public GeoPosition getLocation() {
        return location;
    }

    public List<String> getMediaList() {
        return mediaList;
    }

    /**
     * When ImageUtils.isEmpty reports the list empty, the list itself is returned, so the result
     * may be null or that same empty list. Otherwise a new list is built with one entry per image
     * in the same order, and mediaList is left unchanged; for example ["a.jpg"] with 200 and 100
     * gives ["a.jpg?imageView2/1/w/200/h/100"].
     */
    public List<String> getMediaThumbnails(int width, int height) {
        if (ImageUtils.isEmpty(mediaList)) {
            return mediaList;
        }
        List<String> thumbs = new ArrayList<String>();
        for (String image : mediaList) {
            thumbs.add(String.format("%s?imageView2/1/w/%d/h/%d", image, width, height));
        }
        return thumbs;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public User getPublisher() {
        return publisher;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTopic() {
        return topic;
    }

    public String getVideo() {
        return video;
    }

    public void setAt(List<User> at) {
        this.at = at;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(GeoPosition location) {
        this.location = location;
    }

    public void setMediaList(List<String> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
