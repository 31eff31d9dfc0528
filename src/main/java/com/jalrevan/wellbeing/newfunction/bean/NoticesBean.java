package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * Notices about family members (who did what, and when).
 */
public class NoticesBean {
    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        public String userName;
        public String content;
        public String createTime;
    }
}
