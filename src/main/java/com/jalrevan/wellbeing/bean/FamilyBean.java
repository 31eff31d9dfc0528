/*
 * Models both a single family and the answer that wraps many, since the same class is read for the
 * list in data and for each item in it. An item's own data stays null unless the answer nests one.
 * Most fields are read-only; address, region, notice and isSelect are public and can be written
 * directly. userData and adminList nest the family's people as FriendBean and ConfirmedMemberBean.
 */
package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * A family (jiazu) the user belongs to, and the answer that lists them in data.
 */
public class FamilyBean extends BaseBean {
    private List<FamilyBean> data;
    private int id;
    /**
     * The numeric ids and the string jzid are kept apart, and nothing here converts one into the
     * other.
     */
    private int jiazuId;
    private String jzid;
    private String jiazuName;
    private String jiazuIcon;
    private String jiazuSign;
    private String jiazuBackground;
    /**
     * address, region and notice are public fields with no getters, so code reads and writes them
     * directly.
     */
    public String address;
    public String region;
    public String notice;
    private String name;
    private String groupId;
    private int userId;
    private int state;
    private int isshow;
    private List<FriendBean> userData;
    private List<ConfirmedMemberBean> adminList;
    /** Chosen in a pick list; not sent by the server. */
    public boolean isSelect;

    public List<FamilyBean> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getJzid() {
        return jzid;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    public String getJiazuName() {
        return jiazuName;
    }

    public String getJiazuIcon() {
        return jiazuIcon;
    }

    public String getJiazuSign() {
        return jiazuSign;
    }

    public String getJiazuBackground() {
        return jiazuBackground;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getUserId() {
        return userId;
    }

    public int getState() {
        return state;
    }

    public int getIsshow() {
        return isshow;
    }

    public List<FriendBean> getUserData() {
        return userData;
    }

    public List<ConfirmedMemberBean> getAdminList() {
        return adminList;
    }
}
