/*
 * A plain holder of team fields with no logic tying them together: nothing keeps
 * currentMemberCount at or below maxMemberCount.
 */
package com.sellatec.max.app.entity;

import java.util.List;

/**
 * 队伍: one team of team.list or team.detail.
 */
public class Team extends Entity {

    private String image;  // 头像
    private String slogan;  // 口号
    private int level;  // 等级
    /**
     * The int fields default to 0, so an unset count reads as zero rather than as unknown.
     */
    private int currentMemberCount;  // 当前人数
    private int maxMemberCount;  // 人数上限
    private int topicCount;  // 话题数
    /**
     * Stored and returned as the same reference, so a caller that changes the list it passed in or
     * got back changes this team's tags; it is null until set.
     */
    private List<String> tags;  // 标签

    public String getImage() {
        return image;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getLevel() {
        return level;
    }

    public int getCurrentMemberCount() {
        return currentMemberCount;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCurrentMemberCount(int currentMemberCount) {
        this.currentMemberCount = currentMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
