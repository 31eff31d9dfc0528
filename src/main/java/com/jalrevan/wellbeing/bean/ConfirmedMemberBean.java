package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * A confirmed member of a family (an admin in a family's adminList), and the answer that lists them in data.
 */
public class ConfirmedMemberBean extends BaseBean {
    private List<ConfirmedMemberBean> data;
    private int id;
    private int userId;
    private String userName;
    private String userPhoto;
    private int isAdmin;

    public List<ConfirmedMemberBean> getData() {
        return data;
    }

    public int getId() {
        return id;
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

    public int getIsAdmin() {
        return isAdmin;
    }
}
