/*
 * Holds a status flag, an info string and one DataBean of signDays and signNum.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class UserSignBean {

    public DataBean data;
    public String info;
    public boolean status;

    public class DataBean {
        public int signDays;
        public String signNum;

    }
}
