/*
 * Holds a video name and URL as an IBlockImageSpanObtainObject whose getType always reports
 * "video". Both getters return "" for a null field, but toString reads the fields directly and
 * prints a null field as "null".
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;

public class VideoVm implements IBlockImageSpanObtainObject {
    private String vedioName;
    private String vedioUrl;

    public VideoVm() {
    }

    /**
     * Stores both values as given; either may be null, which the getters hide.
     */
    public VideoVm(String vedioName, String vedioUrl) {
        this.vedioName = vedioName;
        this.vedioUrl = vedioUrl;
    }

    public String getVedioName() {
        return vedioName == null ? "" : vedioName;
    }

    public void setVedioName(String vedioName) {
        this.vedioName = vedioName;
    }

    public String getVedioUrl() {
        return vedioUrl == null ? "" : vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    @Override
    public String toString() {
        return "VideoVm{" +
                "vedioName='" + vedioName + '\'' +
                ", vedioUrl='" + vedioUrl + '\'' +
                '}';
    }

    @Override
    public String getType() {
        return "video";
    }
}
