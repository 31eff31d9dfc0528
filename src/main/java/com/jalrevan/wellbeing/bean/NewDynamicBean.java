/*
 * Holds one timeline dynamic: its author, text and pictures, its praise and comment data, and the
 * mood, weather, place and background it was posted with. The same class is the answer wrapper, so
 * for an item status, info and data stay unset. Mood and weather fields are public and may be
 * written directly; the rest are read through getters.
 */
package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dynamic of a user's timeline; the timeline answer ({status, info, data}) carries these as its data.
 * count is the praise count, pinglun the comments.
 */
public class NewDynamicBean implements Serializable {
    private boolean status;
    private String info;
    private List<NewDynamicBean> data;
    private int dynaId;
    private int userId;
    private String userName;
    private String userPhoto;
    private String dynaContext;
    /**
     * A single picture path, kept apart from itemImages; nothing in the class keeps the two in
     * step.
     */
    private String dynaImage1;
    private List<String> itemImages;
    private int count;
    private List<CommentBean> pinglun;
    private int pingluncount;
    private String createDatetime;
    public String moodName;
    public String moodImg;
    /**
     * moodId is a String here, unlike the int id in DynaMoodBean.DataBean, so compare it as text.
     */
    public String moodId;
    public String temperature;
    public String weather;
    private String address;
    private String backgroundImg;
    /**
     * Coordinates arrive as strings, so parse them before any numeric use. They stay null when the
     * answer leaves them out.
     */
    private String latitude;
    private String longitude;

    public boolean getStatus() {
        return status;
    }

    public List<NewDynamicBean> getData() {
        return data;
    }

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

    public String getDynaImage1() {
        return dynaImage1;
    }

    public List<String> getItemImages() {
        return itemImages;
    }

    public int getCount() {
        return count;
    }

    public List<CommentBean> getPinglun() {
        return pinglun;
    }

    public int getPingluncount() {
        return pingluncount;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getMoodName() {
        return moodName;
    }

    public String getMoodImg() {
        return moodImg;
    }

    public String getMoodId() {
        return moodId;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getAddress() {
        return address;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
