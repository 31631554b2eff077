/*
 * Plain holder for a list of image strings, an md5 string and a middle image, with no logic beyond
 * accessors; nothing here checks the images against the md5.
 */
package com.sellatec.max.app.entity;

import java.util.List;

public class Welcome extends Entity {

    private List<String> images;
    private String md5;
    private String middleImage;

    public List<String> getImages() {
        return images;
    }

    public String getMd5() {
        return md5;
    }

    public String getMiddleImage() {
        return middleImage;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMiddleImage(String middleImage) {
        this.middleImage = middleImage;
    }
}
