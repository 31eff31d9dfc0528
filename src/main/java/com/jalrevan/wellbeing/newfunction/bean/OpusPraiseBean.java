package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;

/**
 * A praise of a work: who and when.
 */
public class OpusPraiseBean implements Serializable {
    private int userId;
    private String userName;
    private String ctime;

    public String getUserName() {
        return userName;
    }

    public String getCtime() {
        return ctime;
    }
}
