/*
 * Holds a status flag, an info string and one DataBean of community develop text with ids and time
 * strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class VillageCommunityDevelopHistoryBean {

    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean {

        /**
         * Starts as "" rather than null.
         */
        public String communityDevelop = "";
        public String communityId;
        public String ctime;
        public int id;
        public int isdel;
        public String jiazuCtime;
        public String utime;

    }
}
