/*
 * Holds a response of info, status and a list of background types, each with id, name and a
 * selection flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class OpusBgTypeBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String typeName;
        public boolean isSelect;
    }
}
