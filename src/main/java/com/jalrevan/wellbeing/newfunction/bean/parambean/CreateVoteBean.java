/*
 * Holds one vote request: candidate ids as a String, an offline vote count, a position id,
 * towerNum and a group number. Equality depends on the position, group and towerNum only.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

import java.util.Objects;

/**
 * 投票
 */
public class CreateVoteBean {


    /**
     * 被投票者id
     */
    private String communityVotePositionUsers;


    /**
     * 线下投票数
     */
    private int candidateNum;

    /**
     * 岗位id
     */
    private int positionId;



    //投票议题
    private String towerNum="";
    /**
     * 投票名称（村民组名称）
     */
    private  int groupNum;


    public int getCandidateNum() {
        return candidateNum;
    }

    public void setCandidateNum(int candidateNum) {
        this.candidateNum = candidateNum;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getCommunityVotePositionUsers() {
        return  communityVotePositionUsers==null ? "":communityVotePositionUsers;
    }

    public void setCommunityVotePositionUsers(String communityVotePositionUsers) {
        this.communityVotePositionUsers = communityVotePositionUsers;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getTowerNum() {
        return  towerNum==null ? "":towerNum;
    }

    public void setTowerNum(String towerNum) {
        this.towerNum = towerNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CreateVoteBean that = (CreateVoteBean) o;
        // candidateNum and communityVotePositionUsers are left out, so two beans with the same
        // position, group and towerNum are equal even when their candidates differ, and a HashSet
        // keeps only the first. towerNum is compared as stored, so null and "" are unequal,
        // although getTowerNum returns "" for both.
        return positionId == that.positionId &&
                groupNum == that.groupNum &&
                Objects.equals(towerNum, that.towerNum);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans always produce equal
        // hash codes.
        return Objects.hash(positionId, groupNum, towerNum);
    }
}
