/*
 * Holds its payload as a plain String in data, next to info and status.
 */
package com.jalrevan.wellbeing.newfunction.bean;

/**
 * 获取今日的幸运数字
 */
public class EveryDayLuckyNumberBean {

    public String info;
    public String data;
    public boolean status;
}
