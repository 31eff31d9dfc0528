package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * The reasons a vote can be voided with; select marks the one picked on screen.
 */
public class VoteToVoidOfResonseBean {
    public boolean status;
    public List<DataBean> data;
    public String info;

    public static class DataBean {
        private int id;
        private String remark;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
