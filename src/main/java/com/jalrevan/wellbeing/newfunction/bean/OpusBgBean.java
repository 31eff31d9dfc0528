/*
 * Holds a response of info, status and a list of background entries, each with id, price, image,
 * int free and bought codes, and a selection flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class OpusBgBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int isFree;
        public int isbuy;
        public int id;
        public float backGroundPrice;
        public String backGroundImg;
        public boolean isselect;

    }
}
