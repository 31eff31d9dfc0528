/*
 * Public-field holder of a status flag, info text and a payload with a prize count and an activity
 * id.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class IsHaveProgramBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {

        public int prizeNum;
        public int activityId;
    }
}
