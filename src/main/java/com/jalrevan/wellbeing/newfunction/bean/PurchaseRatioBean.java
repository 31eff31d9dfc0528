/*
 * Holds one record with an amount, a user count and timestamps, under a status flag and a message.
 * The envelope has public fields, while DataBean keeps private fields behind plain accessors.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class PurchaseRatioBean {
    /**
     * status : false
     * data : {"id":3,"money":990,"userNum":9,"ctime":"2018-12-17 16:44:32","utime":"2018-12-17 16:44:32","isdel":0}
     * info : 加载窗口成功
     */


    public boolean status;
    /**
     * A single object, not a list, and null until assigned.
     */
    public DataBean data;
    public String info;

    public static class DataBean {
        /**
         * id : 3
         * money : 990
         * userNum : 9
         * ctime : 2018-12-17 16:44:32
         * utime : 2018-12-17 16:44:32
         * isdel : 0
         */

        private int id;
        /**
         * A double even though the sample value is whole, so whole values come back as doubles;
         * for example, 990 is returned as 990.0.
         */
        private double money;
        /**
         * Stored separately from money. The class computes no ratio between them, so a per-user
         * figure such as 990 / 9 = 110 is left to callers.
         */
        private int userNum;
        private String ctime;
        private String utime;
        private int isdel;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getMoney() {
            return money;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }
    }
}
