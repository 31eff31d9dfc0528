/*
 * Holds a status flag, info text and a list of money-change records; each record keeps private
 * fields behind getters and setters that store and return values unchanged, so null strings come
 * back as null.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class InvitationPartnerBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * changeMoney, beforeMoney and afterMoney are each held exactly as their setter received
         * them, and none is derived from the others. Being doubles, they are binary
         * approximations, so in Java 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        private double changeMoney;
        private String userPhoto;
        private String ctime;
        private double afterMoney;
        private String userName;
        private String realName;
        private int userId;
        private double beforeMoney;
        /**
         * A raw int with no constants or range check in this class.
         */
        private int recordType;

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setChangeMoney(double changeMoney) {
            this.changeMoney = changeMoney;
        }

        public double getChangeMoney() {
            return changeMoney;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setAfterMoney(double afterMoney) {
            this.afterMoney = afterMoney;
        }

        public double getAfterMoney() {
            return afterMoney;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setBeforeMoney(double beforeMoney) {
            this.beforeMoney = beforeMoney;
        }

        public double getBeforeMoney() {
            return beforeMoney;
        }
    }
}
