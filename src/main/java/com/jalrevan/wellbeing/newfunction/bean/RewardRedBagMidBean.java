/*
 * Pairs a price string with a selection flag, both public and unprocessed.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class RewardRedBagMidBean {
    public boolean isSelect;
    public String price;
}
