/*
 * Represents one user row in a friend, contact or nearby list and, through data, the list answer
 * itself. Apart from the check flag, which a pick list toggles with setCheck, every field is
 * read-only. It implements FriendBaseBean so a row can be opened on a profile screen the same way
 * as a FriendBean. system and juli exist only in this class.
 */
package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * A user in a friend, contact or nearby list, and the answer that lists them in data.
 */
public class FriendListBean extends BaseBean implements FriendBaseBean {
    private String realName;
    private List<FriendListBean> data;
    private int userId;
    private String userName;
    private String userPhoto;
    private String userAccount;
    private String userTel;
    private String nickName;
    private String sign;
    private String address;
    private int isBlack;
    private int isVip;
    private int isfriend;
    private int system;
    /**
     * This stays 0.0 when the answer leaves it out, which reads the same as a distance of zero.
     */
    private double juli;
    /**
     * Picture paths for the profile; the field stays null unless the answer sends them, so check
     * it before iterating.
     */
    private List<String> itemImages;
    /** Ticked in a pick list; not sent by the server. */
    private boolean check;

    public List<FriendListBean> getData() {
        return data;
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

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getAddress() {
        return address;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public int getSystem() {
        return system;
    }

    /** Distance in metres. */
    public double getJuli() {
        return juli;
    }

    public List<String> getItemImages() {
        return itemImages;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes only local state; nothing here sends it back to the server.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getRealName() {
        return realName;
    }
}
