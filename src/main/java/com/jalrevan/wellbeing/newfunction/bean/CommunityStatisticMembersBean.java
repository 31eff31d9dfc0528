/*
 * Holds a status flag, an info string and a Data object with five lists of Sum entries, each
 * pairing a userSex code with a num count. Only plain accessors exist, and nothing here totals or
 * checks the lists.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class CommunityStatisticMembersBean {

    private boolean status;
    private String info;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    /**
     * Declared after its accessors; the position of a field in the source does not change
     * behaviour.
     */
    private Data data;

    public static class Data {

        /**
         * Each of the five lists is null until set, so callers must check before iterating.
         */
        private List<Sum> die;
        private List<Sum> now;
        private List<Sum> sum;
        private List<Sum> remove;
        private List<Sum> benji;

        public void setDie(List<Sum> die) {
            this.die = die;
        }

        public void setNow(List<Sum> now) {
            this.now = now;
        }

        public void setSum(List<Sum> sum) {
            this.sum = sum;
        }

        public void setRemove(List<Sum> remove) {
            this.remove = remove;
        }

        public void setBenji(List<Sum> benji) {
            this.benji = benji;
        }

        public List<Sum> getDie() {
            return die;
        }

        public List<Sum> getNow() {
            return now;
        }

        public List<Sum> getSum() {
            return sum;
        }

        public List<Sum> getRemove() {
            return remove;
        }

        public List<Sum> getBenji() {
            return benji;
        }

        /**
         * Sum is an inner, non-static class, so each instance belongs to an enclosing Data
         * instance. Code outside Data must create one as data.new Sum(), and any reflective
         * creation must supply that outer instance.
         */
        public class Sum {

            private int userSex;
            private int num;

            public void setUserSex(int userSex) {
                this.userSex = userSex;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getUserSex() {
                return userSex;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
