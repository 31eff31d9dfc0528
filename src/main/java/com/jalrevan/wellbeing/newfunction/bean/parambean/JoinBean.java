/*
 * Carries a request to join an activity: the activity id, jiaZuId, the user id, the actUserId
 * status and how many people go. The getters return fields as stored, so any unset String comes
 * back null.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

/**
 * 参加活动
 * actUserId	活动状态2  关闭   1开启
 */
 public class JoinBean {

    /**
     * 活动id
     */
    private String actId;

    /**
     * 家族id
     */
    private String jiaZuId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 活动状态
     */
    private String actUserId;


    /**
     * 参加活动人数
     */
    private  int goNum;

    /**
     * goNum is a primitive int and reads 0 until set; the setter accepts any value, including a
     * negative one.
     */
    public int getGoNum() {
        return goNum;
    }

    public void setGoNum(int goNum) {
        this.goNum = goNum;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActId() {
        return actId;
    }

    public void setJiaZuId(String jiaZuId) {
        this.jiaZuId = jiaZuId;
    }

    public String getJiaZuId() {
        return jiaZuId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setActUserId(String actUserId) {
        this.actUserId = actUserId;
    }

    public String getActUserId() {
        return actUserId;
    }
}
