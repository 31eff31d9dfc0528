/*
 * Holds the mood choices read from the server: status flags the answer, and data carries one
 * DataBean per mood with its id, display name and picture path.
 */
package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * The moods a new dynamic can carry.
 */
public class DynaMoodBean {
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String moodName;
        private String moodImg;

        public int getId() {
            return id;
        }

        public String getMoodName() {
            return moodName;
        }

        public String getMoodImg() {
            return moodImg;
        }
    }
}
