package com.sellatec.max.app.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告
 */
public class Ad extends Entity {

    private String objectId;        // 对象ID
    /**
     * The JSON key is "class", which cannot be a Java field name, so fastjson maps it to type.
     * getType and setType still use the Java name.
     */
    @JSONField(name = "class")
    private String type;            // 类型
    private String pic;             // 图片

    /**
     * 获取对象ID
     *
     * @return 对象ID
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * 获取类型
     *
     * @return 类型
     */
    public String getType() {
        return type;
    }

    /**
     * 获取图片
     *
     * @return 图片
     */
    public String getPic() {
        return pic;
    }

    /**
     * 设置对象ID
     *
     * @param objectId 对象ID
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * 设置图片
     *
     * @param pic 图片
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * 设置类型
     *
     * @param type 类型
     */
    public void setType(String type) {
        this.type = type;
    }
}
