package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class MailBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public String userName;
        public String phone;
        /**
         * An int whose values are not defined here; it reads 0 when unset.
         */
        public int state;
        /** The contact's user, when the phone is registered. */
        public int userId;
    }
}
