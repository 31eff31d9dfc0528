/*
 * Gathers what is needed to publish an opus: author id, name and photo, title, content, the chosen
 * background's id and image, and two type ids. Every value is a String, ids included, and each
 * field has a plain getter and setter with no checks.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

import java.io.Serializable;

/** What PreviewOpusActivity hands PublishToActivity to publish an opus. */
public class CreatOpusBean implements Serializable {

    private String userId;
    private String userName;
    private String userPhoto;
    private String title;
    private String content;
    /**
     * backGroundId and backGroundImg are set separately, and nothing here keeps them describing
     * the same background.
     */
    private String backGroundId;
    private String backGroundImg;
    /**
     * The two type ids start as empty strings rather than null, so a caller that never picks a
     * type still reads "" from the getters, while the other fields stay null until set.
     */
    private String typeOneId = "";
    private String typeTwoId = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackGroundId() {
        return backGroundId;
    }

    public void setBackGroundId(String backGroundId) {
        this.backGroundId = backGroundId;
    }

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public String getTypeOneId() {
        return typeOneId;
    }

    public void setTypeOneId(String typeOneId) {
        this.typeOneId = typeOneId;
    }

    public String getTypeTwoId() {
        return typeTwoId;
    }

    public void setTypeTwoId(String typeTwoId) {
        this.typeTwoId = typeTwoId;
    }
}
