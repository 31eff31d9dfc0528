/*
 * Write-only vote request. Every field is an int with a setter and no getter, so the values leave
 * only through code that reads the fields directly.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

/**
 * 投票：一个职务上的一张选票（投给 positionUserId，0 表示弃权）
 */
public class GotoVoteBean {
    private int status;
    private int voteId;
    private int votePositionId;
    private int positionUserId;
    /**
     * userId and operationUserId are separate fields, and this class does not require them to
     * match.
     */
    private int userId;
    private int operationUserId;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public void setVotePositionId(int votePositionId) {
        this.votePositionId = votePositionId;
    }

    public void setPositionUserId(int positionUserId) {
        this.positionUserId = positionUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOperationUserId(int operationUserId) {
        this.operationUserId = operationUserId;
    }
}
