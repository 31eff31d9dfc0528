package com.jalrevan.wellbeing.view;

import java.util.List;

/**
 * A friend in the letter-grouped friend lists, copied from the server's friend row.
 */
public class SortableFriend {
    private int userId;
    private String userName;
    private String userPhoto;
    private String userAccount;
    private String nickName;
    private String sign;
    private int isBlack;
    private int isVip;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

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

    public void setItemImages(List<String> itemImages) {
        this.itemImages = itemImages;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getSystem() {
        return system;
    }
}
