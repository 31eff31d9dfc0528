package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class OpusDetailBean {

    public String info;
    public boolean status;
    public List<Data> data;

    public static class Data {
    }
}
