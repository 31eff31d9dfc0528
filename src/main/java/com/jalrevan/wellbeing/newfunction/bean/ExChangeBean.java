/*
 * Lists exchange entries; fortuneNum is kept as a String while amount is a double.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ExChangeBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String fortuneNum;
        public double amount;
        public String createTime;
        public int fortuneSetId;
        public String updateTime;
        public String remark;
        public String state;
        /**
         * Starts false on each new entry.
         */
        public boolean isselect=false;
    }
}
