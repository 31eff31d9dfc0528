/*
 * Lists gift types, each only an int id and a giftTypeName, under status and info.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class GiftTypeBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String giftTypeName;
    }
}
