/*
 * Holds two strings filled through setters; the CityItem methods only read them and never change
 * them.
 */
package com.sellatec.max.app.entity;

import android.text.TextUtils;

import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

/**
 * 城市: the name and its pinyin, as base.city.list groups them. In the city list the name is
 * shown and the pinyin's first letter heads the section.
 */
public class City extends Entity implements CityItem {

    private String name;  // 名称
    private String pinyin;  // 拼音

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getDisplayInfo() {
        return name;
    }

    @Override
    public String getItemForIndex() {
        // Example: pinyin "beijing" gives "B"; a null or empty pinyin gives "" instead of failing
        // in substring, so such a city falls under an empty section key.
        return TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
    }
}
