/*
 * Carries one dynamic post and its related data: post id, author, text, image list, comments,
 * mood, weather, location and background. The same type also serves as a wrapper, because data
 * holds a list of PublishBean, so one instance can be an envelope whose entries are posts. Fields
 * are set through setters or, for the public ones, directly. Getters for the file name, mood,
 * temperature, weather, background image and address fields turn null into an empty string. All
 * other getters return the stored value, null included.
 */
package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so serializing an instance also serializes its CommentBean lists and
 * nested PublishBean list, and that fails unless those element types are serializable too.
 */
public class PublishBean extends BaseBean implements Serializable {
    /**
     * 文件名
     */
    public String dynaFileName;
    /**
     * 动态类型
     */
    public int type;
    /**
     * 心情名字
     */
    public String moodName;
    /**
     * 心情id
     */
    public String moodId;
    /**
     * 心情图片
     */
    public String moodImg;
    /**
     * 温度
     */
    public String temperature;
    /**
     * 天气
     */
    public String weather;

    /**
     * 转发
     */
    private int shareCount;
    /**
     * 是否点赞
     */
    private int ispraise;
    /**
     * 动态内容
     */
    private String dynaContext;
    /**
     * 动态id
     */
    private int dynaId;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 用户名
     */
    private String userName;
    /**
     * 背景图id
     */
    public int backgroundId;
    /**
     * 背景图片
     */
    private String backgroundImg;
    /**
     * 动态图片路径
     */
    private List<String> itemImages;

    /**
     * 动态图片数量
     */
    private int count;

    /**
     * 用户头像
     */
    private String userPhoto;
    /**
     * 评论
     */
    private List<CommentBean> comment;

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public String getDynaFileName() {
        // Null-safe: an unset file name reads as "", so callers can concatenate or compare it
        // without a null check.
        return dynaFileName == null ? "" : dynaFileName;
    }

    public void setDynaFileName(String dynaFileName) {
        this.dynaFileName = dynaFileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoodName() {
        return moodName == null ? "" : moodName;
    }

    public void setMoodName(String moodName) {
        this.moodName = moodName;
    }

    public String getMoodId() {
        return moodId == null ? "" : moodId;
    }

    public void setMoodId(String moodId) {
        this.moodId = moodId;
    }

    public String getMoodImg() {
        return moodImg == null ? "" : moodImg;
    }

    public void setMoodImg(String moodImg) {
        this.moodImg = moodImg;
    }

    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather == null ? "" : weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public String getDynaContext() {
        // Unlike the mood and weather getters, returns null when no content was set.
        return dynaContext;
    }

    public void setDynaContext(String dynaContext) {
        this.dynaContext = dynaContext;
    }

    /**
     * 总评论数
     */
    private int pingluncount;
    /**
     * Kept as a string, so this class does no date parsing or time-zone handling.
     */
    private String createDatetime;

    /**
     * Holds child posts when this instance is used as a list envelope; a child can itself carry
     * data, so the structure can nest to any depth.
     */
    private List<PublishBean> data;
    /**
     * A second comment list alongside comment, with its own accessors; toString prints both, and
     * neither is derived from the other.
     */
    private List<CommentBean> pinglun;

    public List<PublishBean> getData() {
        return data;
    }

    public void setData(List<PublishBean> data) {
        this.data = data;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    /**
     * Reads the same userPhoto field as getUserPhoto; a setter of either spelling changes what
     * both getters return.
     */
    public String getUserphoto() {
        return userPhoto;
    }

    public void setUserphoto(String userphoto) {
        this.userPhoto = userphoto;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public int getDynaId() {
        return dynaId;
    }

    public void setDynaId(int dynaId) {
        this.dynaId = dynaId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public List<String> getItemImages() {
        return itemImages;
    }

    public void setItemImages(List<String> itemImages) {
        this.itemImages = itemImages;
    }

    /**
     * Stored independently of itemImages; nothing here keeps it equal to itemImages.size().
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 图片路径
     */
    private String picture;
    /**
     * 发布图文内容
     */
    private String content;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on them.
     */
    private int num;


    public List<CommentBean> getPinglun() {
        return pinglun;
    }

    public void setPinglun(List<CommentBean> pinglun) {
        this.pinglun = pinglun;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getPingluncount() {
        return pingluncount;
    }

    public void setPingluncount(int pingluncount) {
        this.pingluncount = pingluncount;
    }


    @Override
    public String toString() {
        // Prints ids, author, images, both comment lists, counts, nested data, picture, content
        // and num. Mood, weather, type, share count, background and location fields are left out.
        // Printing data calls each child PublishBean's toString in turn, so a nested list prints
        // recursively.
        return "PublishBean{" +
                "dynaId=" + dynaId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", itemImages=" + itemImages +
                ", count=" + count +
                ", userPhoto='" + userPhoto + '\'' +
                ", dynaContext='" + dynaContext + '\'' +
                ", comment=" + comment +
                ", pinglun=" + pinglun +
                ", createDatetime='" + createDatetime + '\'' +
                ", ispraise=" + ispraise +
                ", pingluncount=" + pingluncount +
                ", data=" + data +
                ", picture='" + picture + '\'' +
                ", content='" + content + '\'' +
                ", num=" + num +
                '}';
    }

    /**
     * Coordinates are held as strings, not numbers, so any numeric use has to parse them.
     * getLongitude and getLatitude return null when unset, while getAddress returns "".
     */
    private String longitude;
    private String latitude;
    private String address;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public String getBackgroundImg() {
        // Null-safe like the mood getters: an unset background image reads as "".
        return backgroundImg == null ? "" : backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
