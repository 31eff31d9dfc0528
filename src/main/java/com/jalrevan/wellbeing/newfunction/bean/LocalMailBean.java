package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;

/**
 * A phone contact sent to the server to find which contacts are users.
 */
public class LocalMailBean implements Serializable {
    private int userId;
    private String userName;
    private String phone;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
