package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A praise of a dynamic; the praise-list answer ({status, info, data}) carries these as its data.
 */
public class PraiseBean implements Serializable {
    private boolean status;
    private String info;
    private List<PraiseBean> data;
    private int userId;
    private String userName;
    private String userPhoto;
    private String createDatetime;

    public boolean getStatus() {
        return status;
    }

    public List<PraiseBean> getData() {
        return data;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }
}
