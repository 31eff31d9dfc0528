/*
 * Maps a response whose data is a list of sign records, each with a record id, a user id and two
 * time strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class SignatureBean {
    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * signRecordId : 1
     * userId : 10100
     * createTime : 2018-07-23 11:57:15
     * updateTime :
     */

    public static class DataBean {
        public int signRecordId;
        public int userId;
        /**
         * Times are kept as raw strings, not parsed to dates.
         */
        public String createTime;
        public String updateTime;
    }
}
