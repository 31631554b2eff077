/*
 * A single picture string with a getter and setter, null until set.
 */
package com.sellatec.max.app.entity;

/**
 * 活动图片模板: one picture of base.activity.template.
 */
public class PicPlate extends Entity {

    private String pic;  // 图片

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
