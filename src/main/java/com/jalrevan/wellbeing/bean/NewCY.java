/*
 * Is both the group-join-request list answer (status, info, data) and each request inside it, with
 * the same shape as FriendRequestBean. Only zhuangtai has a setter, so a request's state can be
 * changed in place once it has been answered.
 */
package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A request to join a group; zhuangtai 1 pending, 2 agreed, 3 refused.
 */
public class NewCY implements Serializable {
    private boolean status;
    private String info;
    private List<NewCY> data;
    private int userId;
    private String userName;
    private String userPhoto;
    private int zhuangtai;

    public boolean getStatus() {
        return status;
    }

    public List<NewCY> getData() {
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

    public int getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}
