/*
 * Collects the fields of an activity to be created or edited, all as strings except the int
 * userSex, behind plain accessors. Only getId and getUserId shield callers from null by returning
 * an empty string; every other getter returns the field as stored, so an unset name, time or
 * address comes back null. No setter checks or converts its input.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

public class CreatProgramBean {

    private String id;
    private String userId;
    private String actName;
    private String actTypeId;
    private String actTypeName;
    private String userName;
    private String jiaZuId;
    private String stime;
    private String etime;
    private String actAddress;
    private String detailAddress;
    private String actImg;
    private String actDetail;
    private int userSex;
    /**
     * The status codes are kept as a String, so comparisons must use the text form, such as "0",
     * not the int 0.
     */
    private String isdraft;    //0草稿， 1未通过， 2议事中， 3推荐， 4已推荐

    /**
     * Returns "" when id was never set or was set to null, so callers can concatenate or send it
     * without a null check.
     */
    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return null == userId ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActName() {
        return actName;
    }

    public void setActTypeId(String actTypeId) {
        this.actTypeId = actTypeId;
    }

    public String getActTypeId() {
        return actTypeId;
    }

    public void setActTypeName(String actTypeName) {
        this.actTypeName = actTypeName;
    }

    public String getActTypeName() {
        return actTypeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * userSex is a primitive int, so an unset value reads as 0.
     */
    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getEtime() {
        return etime;
    }

    /**
     * stime and etime are stored as given; nothing checks their format or that the start comes
     * before the end.
     */
    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getStime() {
        return stime;
    }

    public void setJiaZuId(String jiaZuId) {
        this.jiaZuId = jiaZuId;
    }

    public String getJiaZuId() {
        return jiaZuId;
    }

    public void setActAddress(String actAddress) {
        this.actAddress = actAddress;
    }

    public String getActAddress() {
        return actAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActDetail(String actDetail) {
        this.actDetail = actDetail;
    }

    public String getActDetail() {
        return actDetail;
    }

    public void setIsdraft(String isdraft) {
        this.isdraft = isdraft;
    }

    public String getIsdraft() {
        return isdraft;
    }
}
