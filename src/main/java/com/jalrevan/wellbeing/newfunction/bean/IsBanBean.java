package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;

/**
 * Whether a group member is muted: status true when muted, data the mute record.
 */
public class IsBanBean implements Serializable {
    private boolean status;
    private String info;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The mute record.
     */
    public static class DataBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }

}
