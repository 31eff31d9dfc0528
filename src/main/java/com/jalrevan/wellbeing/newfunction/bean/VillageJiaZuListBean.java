/*
 * Holds a reply listing named entries, each with an int id, a name and a public selection flag
 * that defaults to false.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageJiaZuListBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public boolean isselect;
        public String jiazuName;
        public int jiazuId;
    }
}
