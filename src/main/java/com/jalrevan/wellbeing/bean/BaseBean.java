package com.jalrevan.wellbeing.bean;

import java.io.Serializable;

/**
 * The envelope of the old server answers: whether it worked, and a message.
 */
public class BaseBean implements Serializable {
    private boolean status;
    private String info;

    public boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
