/*
 * Holds a response of info, status and a list of types, each with id, nameTwo and a selection
 * flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class OpusTypeSecondBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String nameTwo;
        public boolean isSelect;
    }
}
