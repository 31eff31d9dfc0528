package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a timeline: the day (yyyy-MM-dd) and the dynamics posted on it.
 */
public class DynamicBean implements Serializable {
    private String date;
    private List<PublishBean> info;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PublishBean> getInfo() {
        return info;
    }

    public void setInfo(List<PublishBean> info) {
        this.info = info;
    }
}
