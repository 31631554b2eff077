/*
 * Notification record with content text, a creation time kept as a string, a sender User and a
 * source string, set and read through plain accessors.
 */
package com.sellatec.max.app.entity;

public class Notify extends Entity {
    private String content;
    private String createdAt;
    private User sender;
    private String source;

    public String getContent() {
	return content;
    }

    public String getCreatedAt() {
	return createdAt;
    }

    public User getSender() {
	return sender;
    }

    public String getSource() {
	return source;
    }

    public void setContent(String content) {
	this.content = content;
    }

    public void setCreatedAt(String createdAt) {
	this.createdAt = createdAt;
    }

    public void setSender(User sender) {
	this.sender = sender;
    }

    public void setSource(String source) {
	this.source = source;
    }
}
