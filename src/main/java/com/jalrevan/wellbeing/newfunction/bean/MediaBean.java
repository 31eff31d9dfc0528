/*
 * Public-field holder of a status flag, info text and a list of user media records, each with a
 * uri and two time strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class MediaBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int userId;
        public String uri;
        public String createTime;
        public String updateTime;
    }
}
