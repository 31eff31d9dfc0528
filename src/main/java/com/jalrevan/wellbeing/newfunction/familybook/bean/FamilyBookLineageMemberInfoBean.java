/*
 * Mutable record for one person in a lineage listing, filled and read through plain setters and
 * getters with no checks. Dates, names, photo and memo are kept as strings exactly as set, the
 * three ids as ints, and houdaiUserName as a list of names. Only getLineAgeNumeber changes what it
 * returns, turning null into an empty string.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

public class FamilyBookLineageMemberInfoBean {

    private String birthday;
    private String lostDatetime;
    private String peiouuserName;
    private String fatherName;
    private String userPhoto;
    private String motherName;
    private String memo;
    private String peiouuserNameBirthday;
    private String userName;
    /**
     * The three int ids read as 0 until a setter is called, so 0 cannot be told apart from a value
     * that was never set.
     */
    private int userId;
    private int muId;
    private int fuId;
    private List<String> houdaiUserName;
    private String lineAgeNumeber;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setLostDatetime(String lostDatetime) {
        this.lostDatetime = lostDatetime;
    }

    public String getLostDatetime() {
        return lostDatetime;
    }

    public void setPeiouuserName(String peiouuserName) {
        this.peiouuserName = peiouuserName;
    }

    public String getPeiouuserName() {
        return peiouuserName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setPeiouuserNameBirthday(String peiouuserNameBirthday) {
        this.peiouuserNameBirthday = peiouuserNameBirthday;
    }

    public String getPeiouuserNameBirthday() {
        return peiouuserNameBirthday;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setMuId(int muId) {
        this.muId = muId;
    }

    public int getMuId() {
        return muId;
    }

    public void setFuId(int fuId) {
        this.fuId = fuId;
    }

    public int getFuId() {
        return fuId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getHoudaiUserName; null is kept as null.
     */
    public void setHoudaiUserName(List<String> houdaiUserName) {
        this.houdaiUserName = houdaiUserName;
    }

    public List<String> getHoudaiUserName() {
        return houdaiUserName;
    }

    /**
     * Returns "" instead of null, so callers can print or compare it directly; every other String
     * getter here can still return null.
     */
    public String getLineAgeNumeber() {
        return lineAgeNumeber == null ? "" : lineAgeNumeber;
    }

    public void setLineAgeNumeber(String lineAgeNumeber) {
        this.lineAgeNumeber = lineAgeNumeber;
    }
}
