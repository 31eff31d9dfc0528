package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a dynamic; the comment-list answer ({status, info, data}) carries these as its data.
 * toUserName is set when the comment replies to another user.
 */
public class CommentBean implements Serializable {
    private boolean status;
    private String info;
    private List<CommentBean> data;
    private int commentId;
    private int dynaId;
    private int userId;
    private String userName;
    private int toUserId;
    private String toUserName;
    private String commentContent;
    private String createDatetime;

    public boolean getStatus() {
        return status;
    }

    public List<CommentBean> getData() {
        return data;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
