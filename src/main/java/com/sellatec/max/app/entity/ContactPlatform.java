/*
 * Contact record that the city-list widget can show and index: its display text is the name, and
 * its index key is derived from the name's pinyin. The phone number and the linked user are kept
 * alongside for callers.
 */
package com.sellatec.max.app.entity;

import com.sellatec.max.app.util.PinyinUtils;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

/**
 * 联系人实体
 */
public class ContactPlatform extends Entity implements CityItem {

    private String name;     // 名称
    private String phone;    // 手机号
    private User info;       // 用户信息

    @Override
    public String getDisplayInfo() {
        return name;
    }

    public User getInfo() {
        return info;
    }

    @Override
    public String getItemForIndex() {
        // The key is the first pinyin character, upper-cased; an empty pinyin gives an empty key
        // instead of failing on substring.
        String pinyin = PinyinUtils.toPinyin(name);
        return pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取手机号
     *
     * @return 手机号
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置用户信息
     *
     * @param info 用户信息
     */
    public void setInfo(User info) {
        this.info = info;
    }

    /**
     * 设置名称
     *
     * @param name 名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置手机号
     *
     * @param phone 手机号
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
