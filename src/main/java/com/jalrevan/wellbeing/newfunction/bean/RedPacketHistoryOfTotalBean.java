package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class RedPacketHistoryOfTotalBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {
    }
}
