package com.sellatec.max.app.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 活动标签实体
 */
public class ActivityTag extends Entity {

    private String name;        // 名称
    private String icon;        // 图标
    /**
     * fastjson reads and writes this field under "icon_grey". The other fields use their own
     * names, so renaming this one without the annotation would change its key.
     */
    @JSONField(name = "icon_grey")
    private String iconGrey;    // 灰色图标
    /**
     * An ordering value only. Nothing here sorts by it.
     */
    private int sort;           // 排序

    /**
     * 获取活动图标
     *
     * @return 活动图标
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 获取灰色活动图标
     *
     * @return 灰色活动图标
     */
    public String getIconGrey() {
        return iconGrey;
    }

    /**
     * 获取活动名称
     *
     * @return 活动名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取排序
     *
     * @return 排序
     */
    public int getSort() {
        return sort;
    }

    /**
     * 设置活动图标
     *
     * @param icon 活动图标
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 设置灰色活动图标
     *
     * @param iconGrey 灰色活动图标
     */
    public void setIconGrey(String iconGrey) {
        this.iconGrey = iconGrey;
    }

    /**
     * 设置活动名称
     *
     * @param name 活动名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置排序
     *
     * @param sort 排序
     */
    public void setSort(int sort) {
        this.sort = sort;
    }
}
