/*
 * Holds one entry of the comments-and-praises list for the signed-in user's dynamics, read from
 * the server's answer. Every field has a getter and none has a setter, so an entry is read-only
 * once it is built. Each entry joins two things: who acted and what they wrote (userId, userName,
 * userPhoto, commentId, commentContent, commentTime), and the dynamic it was on (dynaId,
 * dynaContext, image, createDatetime and the mood, weather and background details).
 */
package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment or praise on one of my dynamics (commentId 0 means a praise), with the dynamic it is on.
 */
public class CommentPraiseBean implements Serializable {
    private int dynaId;
    private int userId;
    private String userName;
    private String userPhoto;
    private String dynaContext;
    /**
     * Picture paths of the dynamic; the field stays null unless the answer sets it, so check it
     * before iterating.
     */
    private List<String> image;
    /**
     * Test this before reading commentContent or commentTime, since only a non-zero value marks a
     * written comment.
     */
    private int commentId;
    private String commentContent;
    private String commentTime;
    private String createDatetime;
    private int pingluncount;
    private String address;
    private String weather;
    private String temperature;
    private String moodImg;
    private String backgroundImg;

    public int getDynaId() {
        return dynaId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getDynaContext() {
        return dynaContext;
    }

    public List<String> getImage() {
        return image;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public int getPingluncount() {
        return pingluncount;
    }

    public String getAddress() {
        return address;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getMoodImg() {
        return moodImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }
}
