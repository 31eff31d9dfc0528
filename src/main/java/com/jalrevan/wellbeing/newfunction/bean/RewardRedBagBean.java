package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** The red-envelope amounts a reader can give an opus (production/getProductionRedBagList). */
public class RewardRedBagBean implements Serializable {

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
