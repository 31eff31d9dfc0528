/*
 * Holds the ids needed to close a vote, all as Strings whose getters return "" for null.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

/**
 * 结束投票
 */

public class FinishVoteBean {

    /**
     * 被投票者id
     */
    private String userIds;

    /**
     * 投票id
     */
    private String positionId;

    /**
     * 投票名称（村民组名称）
     */
    private String groupNum="0";


    public String getPositionId() {
        return  positionId==null ? "":positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Returns "0" until set, because of the field default, and returns "" only after null has been
     * set.
     */
    public String getGroupNum() {
        return  groupNum==null ? "":groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getUserIds() {
        return  userIds==null ? "":userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }




}
