/*
 * Lists gift entries with an id, liwuName, liwuImg, a float price and an isselect flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * description:礼物查询
 */
public class GiftBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String liwuName;
        public boolean isselect;
        public String liwuImg;
        /**
         * float, not double, so prices with many significant digits lose precision.
         */
        public float liwuPrice;
    }
}
