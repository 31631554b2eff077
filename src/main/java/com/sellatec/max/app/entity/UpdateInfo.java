/*
 * Describes an available app release: platform, version name and code, download URL, description,
 * creation date, and an update type meant to be compared with the three UPDATE_TYPE constants. It
 * has no logic beyond accessors.
 */
package com.sellatec.max.app.entity;

import java.util.Date;

public class UpdateInfo extends Entity {

    public static final int UPDATE_TYPE_NONE = 0; // 不需要升级
    public static final int UPDATE_TYPE_PROPOSE = 1; // 需要更新
    public static final int UPDATE_TYPE_MANDATORY = 2; // 强制更新

    private Date createdAt;
    private String platform;
    /**
     * Boxed, so it can be null; comparing it with an int constant unboxes it and throws
     * NullPointerException on null, so check for null first.
     */
    private Integer updatedType;
    private String url;
    private String version;
    /**
     * Boxed in the same way as updatedType, with the same null check needed before any numeric
     * comparison.
     */
    private Integer versionCode;
    private String versionDesc;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getPlatform() {
        return platform;
    }

    public Integer getUpdatedType() {
        return updatedType;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdatedType(Integer updatedType) {
        this.updatedType = updatedType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
