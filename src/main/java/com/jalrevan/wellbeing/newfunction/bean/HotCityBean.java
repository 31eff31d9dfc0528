/*
 * Public-field holder of a status flag, info text and a list of id and name pairs.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HotCityBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
    }
}
