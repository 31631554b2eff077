package com.sellatec.max.app.entity;

import android.text.TextUtils;

/**
 * Banner item with an image, title and value. Its getter docs call it an ad.
 */
public class Banner extends Entity {

    private String id;           // ID
    private String itemName;     // 名称
    private String itemPic;      // 图片
    private String itemTitle;    // 标题
    private String itemValue;    // 值

    /**
     * 获取广告ID
     *
     * @return 广告ID
     */
    public String getId() {
        return id;
    }

    /**
     * 获取广告名称
     *
     * @return 广告名称
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * 获取广告图片
     *
     * @return 广告图片
     */
    public String getItemPic() {
        return itemPic;
    }

    /**
     * 获取广告图片缩略图
     *
     * @param w 缩略图宽
     * @param h 缩略图高
     * @return 缩略图
     */
    public String getPicThumbnail(int w, int h) {
        // A null or empty itemPic is returned unchanged. Otherwise mode 0 resize parameters are
        // appended, in the same format as Activity's cover: "b.png" with 640 and 320 gives
        // "b.png?imageView2/0/w/640/h/320".
        return TextUtils.isEmpty(itemPic) ? itemPic : String.format("%s?imageView2/0/w/%d/h/%d", itemPic, w, h);
    }

    /**
     * 获取广告标题
     *
     * @return 广告标题
     */
    public String getItemTitle() {
        return itemTitle;
    }

    /**
     * 获取广告数值
     *
     * @return 广告数值
     */
    public String getItemValue() {
        return itemValue;
    }

    /**
     * 设置广告ID
     *
     * @param id 广告ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置广告名称
     *
     * @param itemName 广告名称
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * 设置广告图片
     *
     * @param itemPic 广告图片
     */
    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    /**
     * 设置广告标题
     *
     * @param itemTitle 广告标题
     */
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * 设置广告数值
     *
     * @param itemValue 广告数值
     */
    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
