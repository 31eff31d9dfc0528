package com.jalrevan.wellbeing.newfunction.bean;

/**
 * The answer of the all-address query.
 */
public class AllAddressBean {
    public boolean status;
    public String info;
}
