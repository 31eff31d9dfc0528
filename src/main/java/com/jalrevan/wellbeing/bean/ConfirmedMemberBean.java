package com.jalrevan.wellbeing.bean;

/**
 * 家族中已确认的成员（如管理员）
 */
public class ConfirmedMemberBean {
    private int userId;

    public int getUserId() {
        return userId;
    }
}
