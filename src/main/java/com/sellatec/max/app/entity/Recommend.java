/*
 * Four independent strings with plain accessors and no validation or defaults; each stays null
 * until its setter runs, and nothing here checks that icon or url is well formed.
 */
package com.sellatec.max.app.entity;

/**
 * 推荐应用: one app of base.appRecommend.
 */
public class Recommend extends Entity {

    private String name;  // 名称
    private String description;  // 描述
    private String icon;  // 图标
    private String url;  // 链接

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
