package com.sellatec.max.app.entity;

import java.util.Date;

/**
 * 评论实体
 */
public class Comment extends Entity {

    private String id;              // ID（评论记录ID）
    /**
     * Author of the comment, kept apart from to.
     */
    private User publisher;         // 评论人信息
    /**
     * Held as a Date. No time zone or format is applied here.
     */
    private Date createdAt;         // 发布时间
    private String content;         // 内容
    /**
     * User being replied to. The bare name to is also used for getTo and setTo.
     */
    private User to;                // 回复人信息

    /**
     * 获取内容
     *
     * @return 内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取创建时间
     *
     * @return 创建时间
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * 获取评论ID（评论记录ID）
     *
     * @return 评论ID
     */
    public String getId() {
        return id;
    }

    /**
     * 获取评论人信息
     *
     * @return 评论人信息
     */
    public User getPublisher() {
        return publisher;
    }

    /**
     * 获取回复人信息
     *
     * @return 回复人信息
     */
    public User getTo() {
        return to;
    }

    /**
     * 设置内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置创建时间
     *
     * @param createdAt 创建时间
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 设置评论ID（评论记录ID）
     *
     * @param id 评论ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置评论人信息
     *
     * @param publisher 评论人信息
     */
    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }

    /**
     * 设置回复人信息
     *
     * @param to 回复人信息
     */
    public void setTo(User to) {
        this.to = to;
    }
}
