/*
 * Holds a group id, user id and status, set once in its constructor; it has no accessors or
 * setters.
 */
package com.jalrevan.wellbeing.bean;

public class RequestBean {

    private String groupId;
    private int userId;
    private int status;

    public RequestBean(String groupId, int userId, int status) {
        this.groupId = groupId;
        this.userId = userId;
        this.status = status;
    }
}
