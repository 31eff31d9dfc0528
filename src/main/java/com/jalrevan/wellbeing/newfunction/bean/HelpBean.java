/*
 * Public-field holder of a status flag, info text and a list of entries, each with id, title,
 * image, creation time and an isselect flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HelpBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int useHelpId;
        public String useHelpTitle;
        public String useHelpImage;
        public String createTime;
        public boolean isselect;
    }
}
