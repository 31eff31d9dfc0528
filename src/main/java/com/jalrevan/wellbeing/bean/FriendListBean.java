package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * 好友列表：data 中每一项是一个好友（用户编号、头像、昵称）
 */
public class FriendListBean extends BaseBean {
    private List<FriendListBean> data;
    private int userId;
    private String userPhoto;
    private String userName;

    public List<FriendListBean> getData() {
        return data;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserName() {
        return userName;
    }
}
