/*
 * Describes one image by name and URL and reports itself as an image through the rich-editor
 * interface it implements.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;

/**
 * 图片
 */
public class ImageVm implements IBlockImageSpanObtainObject {

    private String imageName;
    private String imageUrl;

    /**
     * Leaves both fields null, after which the getters return "" while toString prints null.
     */
    public ImageVm() {
    }

    public ImageVm(String imageName, String imageUrl) {
        this.imageName = imageName;
        this.imageUrl = imageUrl;
    }

    public String getImageName() {
        return this.imageName == null ? "" : imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return this.imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Reads the fields directly, so a no-arg instance prints ImageVm{imageName='null',
     * imageUrl='null'}.
     */
    @Override
    public String toString() {
        return "ImageVm{" +
                "imageName='" + imageName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    /**
     * Always returns the constant "image", whatever the fields hold.
     */
    @Override
    public String getType() {
        return "image";
    }
}
