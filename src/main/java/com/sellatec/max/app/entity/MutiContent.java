/*
 * A label and content pair with no logic; both are null until set, and neither is checked or
 * trimmed.
 */
package com.sellatec.max.app.entity;

/**
 * 活动的更多内容: one labelled text of an activity.
 */
public class MutiContent extends Entity {

    private String label;  // 标签
    private String content;  // 内容

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
