package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * 用户所在的家族：data 中每一项是一个家族（家族编号、聊天群编号、族长、族徽、名称、管理员）
 */
public class FamilyBean extends BaseBean {
    private List<FamilyBean> data;
    private int jiazuId;
    private String groupId;
    private int userId;
    private String jiazuIcon;
    private String name;
    private List<ConfirmedMemberBean> adminList;

    public List<FamilyBean> getData() {
        return data;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getUserId() {
        return userId;
    }

    public String getJiazuIcon() {
        return jiazuIcon;
    }

    public String getName() {
        return name;
    }

    public List<ConfirmedMemberBean> getAdminList() {
        return adminList;
    }
}
