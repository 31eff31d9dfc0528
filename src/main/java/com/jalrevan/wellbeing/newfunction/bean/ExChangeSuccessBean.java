/*
 * Holds one exchange result: the change amount, fortune number and give number as doubles, and
 * isHaveActivity as an int.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class ExChangeSuccessBean {

    public String info;
    public DataBean data;
    public boolean status;

    public static class DataBean {

        public double changeAmount;
        public int isHaveActivity;
        public double fortuneNum;
        public double giveNum;
    }
}
