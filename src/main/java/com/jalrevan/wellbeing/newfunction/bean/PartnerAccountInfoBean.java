/*
 * Holds a partner account response in layers: an envelope with a status flag, a message and one
 * DataBean, and inside that a CommunityPartner record and a CommunityPartnerUser record. The outer
 * class, DataBean and CommunityPartnerUser are static nested and Serializable, so a filled graph
 * can go through Java serialization as one object. CommunityPartner is an inner class and keeps a
 * reference to the DataBean that created it. Callers reach both records through DataBean's
 * getters, which return null until the matching setter has run. No method computes anything; only
 * getUserPhoto replaces null, with an empty string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;

/**
 * Envelope with public fields that are read and written directly; data stays null until assigned,
 * so readers must check it before calling its getters.
 */
public class PartnerAccountInfoBean implements Serializable {

    public boolean status;
    public DataBean data;
    public String info;

    /**
     * Static, so it can be created without an outer instance. It must stay Serializable for an
     * envelope with a non-null data to serialize.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until setCommunityPartnerUser runs; the getter hands back this same reference, so
         * changes made through it show in this DataBean.
         */
        private CommunityPartnerUser communityPartnerUser;

        /**
         * The field has the same capitalised name as its type; Java tells them apart by context,
         * so renaming either one means touching the setter parameter as well.
         */
        private CommunityPartner CommunityPartner;

        public void setCommunityPartnerUser(CommunityPartnerUser communityPartnerUser) {
            this.communityPartnerUser = communityPartnerUser;
        }

        public CommunityPartnerUser getCommunityPartnerUser() {
            return communityPartnerUser;
        }

        public void setCommunityPartner(CommunityPartner CommunityPartner) {
            this.CommunityPartner = CommunityPartner;
        }

        public CommunityPartner getCommunityPartner() {
            return CommunityPartner;
        }

        /**
         * Declared without static, so each instance holds a hidden reference to a DataBean and can
         * only be created from one, as in dataBean.new CommunityPartner(); serializing it also
         * writes that DataBean.
         */
        public class CommunityPartner implements Serializable {

            private int id;
            /**
             * The time fields are plain strings; nothing here parses or orders them, so any start
             * and end comparison is left to the caller.
             */
            private String stime;
            private String etime;
            private String ctime;
            private String utime;
            private String rule;
            private int numberDay;
            /**
             * A double here, while CommunityPartnerUser.userBalance is an int, so code comparing
             * the two has to convert between them.
             */
            private double money;
            /**
             * Stored as received; this class attaches no meaning to its values.
             */
            private int isdel;

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getStime() {
                return stime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getEtime() {
                return etime;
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

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getRule() {
                return rule;
            }

            public void setNumberDay(int numberDay) {
                this.numberDay = numberDay;
            }

            public int getNumberDay() {
                return numberDay;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public double getMoney() {
                return money;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }
        }

        /**
         * Static nested and Serializable, so it can be built and stored independently of any
         * DataBean. Apart from getUserPhoto, every getter returns its field exactly as set: null
         * for strings never set and 0 for numbers.
         */
        public static class CommunityPartnerUser  implements Serializable{

            private String userPhoto;
            private int id;
            private int userId;
            private int communityId;
            private String ctime;
            private String utime;
            private String etime;
            private String userName;
            private String userTel;
            private int isdel;
            private int status;
            private int userBalance;
            private int partnerId;
            private int predictUserNum;
            private int qualifiedStatus;
            private String normalTime;

            private int addUserNum;
            private String orderId;
            private int signDay;

            private int level;

            /**
             * Turns a null photo into an empty string so display code can use it without a null
             * check; an empty or blank value that was set is returned as is.
             */
            public String getUserPhoto() {
                return userPhoto == null ? "" : userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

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

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public int getCommunityId() {
                return communityId;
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

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            public String getUserTel() {
                return userTel;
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

            public void setPredictUserNum(int predictUserNum) {
                this.predictUserNum = predictUserNum;
            }

            public int getPredictUserNum() {
                return predictUserNum;
            }

            /**
             * Declared between accessor groups rather than with the other fields, but it is an
             * ordinary field and defaults to null.
             */
            private String invitationCode;


            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            public String getInvitationCode() {
                return invitationCode;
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

            public void setSignDay(int signDay) {
                this.signDay = signDay;
            }

            public int getSignDay() {
                return signDay;
            }

            public void setQualifiedStatus(int qualifiedStatus) {
                this.qualifiedStatus = qualifiedStatus;
            }

            public int getQualifiedStatus() {
                return qualifiedStatus;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
