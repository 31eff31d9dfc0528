/*
 * Holds payment request parameters as public strings, plus info and status, with no accessors or
 * null handling.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class WechatPayBean {

    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean {

        public String partnerid;
        public String appid;
        public String timestamp;
        public String prepayid;
        public String noncestr;
        public String sign;
    }
}
