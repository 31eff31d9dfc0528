package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * The little secretary's birthday list: who has a birthday soon, with the day and the head image.
 */
public class Birthday extends BaseBean {
    private int userId;
    private String userName;
    private String birthday;
    private String userPhoto;
    private List<Birthday> data;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public List<Birthday> getData() {
        return data;
    }
}
