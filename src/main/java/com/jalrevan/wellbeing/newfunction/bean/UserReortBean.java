/*
 * Holds a status flag, an info string and a list of DataBean entries with reportTypeId,
 * reportTypeName and an isSelect flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class UserReortBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public class DataBean {

        public int reportTypeId;
        public String reportTypeName;
        public boolean isSelect;

    }
}
