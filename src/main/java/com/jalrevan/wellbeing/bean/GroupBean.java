package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * 用户加入的群：data 中每一项是一个群（聊天群编号、群头像、群名）
 */
public class GroupBean extends BaseBean {
    private List<GroupBean> data;
    private String groupId;
    private String image;
    private String name;

    public List<GroupBean> getData() {
        return data;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
