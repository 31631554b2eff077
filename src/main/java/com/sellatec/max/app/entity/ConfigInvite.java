/*
 * Three strings with plain getters and setters and no logic; ConfigRunnerShare subclasses it to
 * read another config key into the same fields.
 */
package com.sellatec.max.app.entity;

/**
 * Share text that an online config parameter holds as JSON: a title, a content and the url
 * that the caller completes (with the user id, for instance).
 */
public class ConfigInvite extends Entity {

    private String title;  // 标题
    private String content;  // 内容
    /**
     * Kept exactly as received; nothing here appends to it.
     */
    private String url;  // 链接

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
