/*
 * Serves as both an answer wrapper and the user it wraps: a single-user call reads one FriendBean
 * whose data field holds another FriendBean with the profile. It implements FriendBaseBean so
 * profile screens can read it alongside FriendListBean. It adds isAdmin, which that interface
 * lacks. All fields are read-only.
 */
package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * A user as a friend or family member, and the answer that carries one in data.
 */
public class FriendBean extends BaseBean implements FriendBaseBean {
    private String realName;
    private String userTel;
    private String address;
    private FriendBean data;
    private int userId;
    private String userName;
    private String userPhoto;
    private String userAccount;
    private String nickName;
    private String sign;
    private int isBlack;
    private int isVip;
    private int isAdmin;
    private int isfriend;
    private List<String> itemImages;

    public FriendBean getData() {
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

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * isAdmin is not part of FriendBaseBean, so code that holds only that interface type cannot
     * reach it without a cast to FriendBean.
     */
    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public List<String> getItemImages() {
        return itemImages;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getAddress() {
        return address;
    }
}
