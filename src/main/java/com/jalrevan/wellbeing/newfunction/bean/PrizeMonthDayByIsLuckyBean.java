package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** The days of a month (yyyy-MM-dd) that had a winner. */
public class PrizeMonthDayByIsLuckyBean implements Serializable {

    public String info;
    public boolean status;
    public List<String> data;

    public String getInfo() {
        return info;
    }

    public boolean getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
