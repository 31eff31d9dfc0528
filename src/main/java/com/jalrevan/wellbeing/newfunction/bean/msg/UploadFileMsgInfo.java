/*
 * Serializable title and content pair whose getters turn a null field into an empty string, so
 * callers never receive null, even before the setters run.
 */
package com.jalrevan.wellbeing.newfunction.bean.msg;

import java.io.Serializable;

public class UploadFileMsgInfo implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return null == title ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
