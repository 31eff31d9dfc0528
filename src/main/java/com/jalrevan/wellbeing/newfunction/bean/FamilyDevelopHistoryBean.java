/*
 * Holds a single record rather than a list, with its creation and update times kept as strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

/**
 * description:家族发展历程
 */
public class FamilyDevelopHistoryBean {

    public String info;
    public DataBean data;
    public boolean status;

    public static class DataBean {

        public String ctime;
        /**
         * Starts as "", so reading it before assignment gives empty text instead of null.
         */
        public String jiazuDevelop="";
        public String jiazuId;
        public int id;
        public String utime;
        public int isdel;
    }
}
