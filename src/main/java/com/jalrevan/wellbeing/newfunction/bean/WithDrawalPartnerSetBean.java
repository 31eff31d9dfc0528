package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * The preset withdrawal amounts of a partner programme (community or city partner settings).
 */
public class WithDrawalPartnerSetBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        private int moneyNum;

        public int getMoneyNum() {
            return moneyNum;
        }
    }
}
