/*
 * Holds one friend for the letter-grouped lists: its fields are filled through the setters, the
 * sort letter is set for grouping, and PinyinComparator orders rows by that letter. It implements
 * FriendBaseBean, so code typed to that interface can take it.
 */
package com.jalrevan.wellbeing.view;

import com.jalrevan.wellbeing.bean.FriendBaseBean;
import java.util.List;

/**
 * A friend in the letter-grouped friend lists, copied from the server's friend row.
 */
public class SortableFriend implements FriendBaseBean {
    /**
     * The int flags below hold whatever the setters pass; nothing here checks their range, and an
     * unset flag or userId reads as 0.
     */
    private int isfriend;
    private String userTel;
    private String address;
    private int userId;
    private String userName;
    private String userPhoto;
    private String userAccount;
    private String nickName;
    private String sign;
    private int isBlack;
    private int isVip;
    /**
     * Stored and returned as the same list object, so changes made by the caller show here too.
     */
    private List<String> itemImages;
    /** The letter group, such as "A" or "#". */
    private String sortLetters;
    /** 1 for the app's official account. */
    private int system;
    /** 1 once the real name is authenticated. */
    public int identityState;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Also what getRealName returns, so setting the user name changes both.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * The account, nickname, signature, address and phone have no default; left unset, their
     * getters return null.
     */
    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setItemImages(List<String> itemImages) {
        this.itemImages = itemImages;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Left null, the row is treated as "#" by PinyinComparator and sorts after every letter group.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getSystem() {
        return system;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public List<String> getItemImages() {
        return itemImages;
    }

    public String getNickName() {
        return nickName;
    }

    /** A friend row carries no real name; the name it shows is the user name. */
    public String getRealName() {
        return userName;
    }

    public String getSign() {
        return sign;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
