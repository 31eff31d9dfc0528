/*
 * Public-field holder of a status flag, info text and a payload with one double amount.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class HaveNewRedEnvelopeBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {

        public double amount;
    }
}
