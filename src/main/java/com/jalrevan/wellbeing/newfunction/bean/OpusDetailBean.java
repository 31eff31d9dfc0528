package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** The detail of one opus (production/selectProductionById). */
public class OpusDetailBean implements Serializable {

    public String info;
    public boolean status;
    public Data data;

    public String getInfo() {
        return info;
    }

    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
    }
}
