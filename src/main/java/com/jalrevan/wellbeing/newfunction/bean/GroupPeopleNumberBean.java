/*
 * Adds four int group counts, reached through getData, to whatever BaseBean provides.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.jalrevan.wellbeing.bean.BaseBean;

/**
 * 群内人员状态
 */
public class GroupPeopleNumberBean extends BaseBean {

    /**
     * getData returns null until setData is called; there is no empty fallback.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The four counts are stored independently: nothing here derives surplusUserNum from the
         * others or checks that they agree, and each reads 0 when unset.
         */
        private int maxAddUserNum;
        private int sumUserNum;
        private int surplusUserNum;
        private int nowUserNum;

        public int getMaxAddUserNum() {
            return maxAddUserNum;
        }

        public void setMaxAddUserNum(int maxAddUserNum) {
            this.maxAddUserNum = maxAddUserNum;
        }

        public int getSumUserNum() {
            return sumUserNum;
        }

        public void setSumUserNum(int sumUserNum) {
            this.sumUserNum = sumUserNum;
        }

        public int getSurplusUserNum() {
            return surplusUserNum;
        }

        public void setSurplusUserNum(int surplusUserNum) {
            this.surplusUserNum = surplusUserNum;
        }

        public int getNowUserNum() {
            return nowUserNum;
        }

        public void setNowUserNum(int nowUserNum) {
            this.nowUserNum = nowUserNum;
        }
    }
}
