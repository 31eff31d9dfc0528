package com.jalrevan.wellbeing.bean;

/**
 * The background picked for a new dynamic (by season and weather).
 */
public class DynaBgBean {
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
