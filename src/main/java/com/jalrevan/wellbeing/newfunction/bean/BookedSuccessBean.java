/*
 * Holds a status flag, an info string and one DataBean with three int ids and an etime string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class BookedSuccessBean {
    public boolean status;
    public DataBean data;
    public String info;

    public static class DataBean {
        public int id;
        public String etime;
        public int cityPartnerId;
        public int userId;

    }
}
