/*
 * Public-field holder of a status flag, info text and a single payload whose communityId is a
 * String rather than an int.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class HistoryDetailsByCatalogOfDevelopHistoryBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {

        public String ctime;
        public String communityId;
        public int isdel;
        public int id;
        public String utime;
        public String communityDevelop;
    }
}
