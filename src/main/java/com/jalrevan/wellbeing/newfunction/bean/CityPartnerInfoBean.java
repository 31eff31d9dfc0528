/*
 * Holds a status flag, an info string and one CommunityPartnerUser record in the public data
 * field. The record keeps its values private behind getter and setter pairs that store and return
 * them unchanged, so the getters return null for strings and 0 for ints that were never set.
 */
package com.jalrevan.wellbeing.newfunction.bean;

/**
 * 城市Partner
 */

public class CityPartnerInfoBean {
    public boolean status;
    public CommunityPartnerUser data;
    public String info;

    /**
     * Its fields overlap those of CityPartnerAccountInfoBean's CityPartnerUser, but level and
     * userBalance have different types there (int and float). The phone field here is named
     * userTe, so mappings between the two must convert and rename rather than copy.
     */
    public static class CommunityPartnerUser {
        private int id;
        private int userId;
        private String ctime;
        private String utime;
        private String etime;
        private String userName;
        private String userTe;
        private int isdel;
        private int status;
        /**
         * userBalance is an int, so any fractional amount must be rounded or cut before
         * setUserBalance is called.
         */
        private int userBalance;
        private int partnerId;
        /**
         * normalTime is a raw string alongside ctime, utime and etime, and none of them are parsed
         * here.
         */
        private String normalTime;
        private int addUserNum;
        private String orderId;
        /**
         * level and qualifiedStatus are strings, not ints, so comparisons use equals and a missing
         * value reads as null rather than 0.
         */
        private String level;
        private String qualifiedStatus;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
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

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getEtime() {
            return etime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserTe(String userTe) {
            this.userTe = userTe;
        }

        public String getUserTe() {
            return userTe;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public void setNormalTime(String normalTime) {
            this.normalTime = normalTime;
        }

        public String getNormalTime() {
            return normalTime;
        }

        public void setAddUserNum(int addUserNum) {
            this.addUserNum = addUserNum;
        }

        public int getAddUserNum() {
            return addUserNum;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        /**
         * Stores its argument as given, with no check against a set of allowed values.
         */
        public void setQualifiedStatus(String qualifiedStatus) {
            this.qualifiedStatus = qualifiedStatus;
        }

        public String getQualifiedStatus() {
            return qualifiedStatus;
        }
    }
}
