package com.jalrevan.wellbeing.bean;

import java.io.Serializable;

/**
 * The answer to a request to join a group, sent as JSON: zhuangtai 2 agree, 3 refuse.
 */
public class GroupRequestAnswer implements Serializable {
    private String groupId;
    private int userId;
    private int zhuangtai;

    public GroupRequestAnswer(String groupId, int userId, int zhuangtai) {
        this.groupId = groupId;
        this.userId = userId;
        this.zhuangtai = zhuangtai;
    }
}
