/*
 * Carries one family-tree member in both directions. Screens fill it through the setters before
 * sending an add, update or biography call, and they read the tree's members back through data.
 * Only some fields have getters; telephone, birthday, lost, death and burial details, parent ids,
 * position, type and memo can only be written here. The Gson annotation on jiazuId lets the answer
 * spell that key either way.
 */
package com.jalrevan.wellbeing.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A member of a family tree as the member screens send it (add, update, biography) and read it
 * (the tree's members in data). type says how a new member relates to the member userId names:
 * 1 father, 2 spouse, 3 sibling, 4 child.
 */
public class FamilyMemberBean extends BaseBean {
    private List<FamilyMemberBean> data;
    private int userId;
    private String userName;
    private int userSex;
    private String userTel;
    private String birthday;
    /**
     * isLost is an int flag, not a boolean, so set it to the number the server expects.
     */
    private int isLost;
    private String lostDatetime;
    private String dieAddress;
    private String bureAddress;
    private int isLiYi;
    private int panartId;
    /**
     * This is a String while the other ids are ints, so compare it as text.
     */
    private String peiouuserId;
    private int fuId;
    private int muId;
    private int position;
    /**
     * The setter stores any int unchecked, so a value outside 1 to 4 reaches the server as given.
     */
    private int type;
    private String memo;
    /**
     * Gson reads either jiazuId or jiaZuId into this field but always writes it as jiazuId. The
     * accessors use the jiaZuId spelling, so the field name and the method names differ.
     */
    @SerializedName(value = "jiazuId", alternate = {"jiaZuId"})
    private int jiazuId;

    public List<FamilyMemberBean> getData() {
        return data;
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

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public void setLostDatetime(String lostDatetime) {
        this.lostDatetime = lostDatetime;
    }

    public void setDieAddress(String dieAddress) {
        this.dieAddress = dieAddress;
    }

    public void setBureAddress(String bureAddress) {
        this.bureAddress = bureAddress;
    }

    public void setIsLiYi(int isLiYi) {
        this.isLiYi = isLiYi;
    }

    public int getPanartId() {
        return panartId;
    }

    public void setPanartId(int panartId) {
        this.panartId = panartId;
    }

    public String getPeiouuserId() {
        return peiouuserId;
    }

    public void setFuId(int fuId) {
        this.fuId = fuId;
    }

    public void setMuId(int muId) {
        this.muId = muId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getJiaZuId() {
        return jiazuId;
    }

    public void setJiaZuId(int jiazuId) {
        this.jiazuId = jiazuId;
    }
}
