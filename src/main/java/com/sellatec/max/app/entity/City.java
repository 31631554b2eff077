package com.sellatec.max.app.entity;

/**
 * 城市: the name and its pinyin, as base.city.list groups them.
 */
public class City extends Entity {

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
}
