package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * A group (or, in a group's data, one of its members), and the answer that lists them in data.
 */
public class GroupBean extends BaseBean {
    private List<GroupBean> data;
    private String groupId;
    private String name;
    private String image;
    private int userId;
    private String userName;
    private String userPhoto;
    /** Members unfolded in a pick list; not sent by the server. */
    public boolean isShowChild;

    public List<GroupBean> getData() {
        return data;
    }

    public void setData(List<GroupBean> data) {
        this.data = data;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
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
}
