/*
 * Holds a status flag, an info string and a CommunityPartnerUser record with ids, names, counts, a
 * balance, an invitation code, several time strings and three trailing string fields. The record
 * has plain getters and setters with no trimming or null handling, so values come back exactly as
 * stored. Neither class implements Serializable.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class CreatePartnerBean {

    public boolean status;
    public String info;
    /**
     * Named data like the other envelope classes but typed as CommunityPartnerUser; null until
     * assigned.
     */
    public CommunityPartnerUser data;

    public static class CommunityPartnerUser {

        private int id;
        private int userId;
        private int communityId;
        private String ctime;
        private String utime;
        /**
         * ctime, utime, etime and normalTime are raw strings that nothing here parses. Comparing
         * them as strings orders them by time only when all share one fixed, zero-padded format.
         */
        private String etime;
        private String userName;
        private String userTe;
        private int isdel;
        private int status;
        /**
         * An int, so fractional balances cannot be held. The default of 0 when never set reads the
         * same as a real zero.
         */
        private int userBalance;
        private int partnerId;
        private int predictUserNum;
        /**
         * Stored and returned exactly as given, with no trimming, so surrounding spaces survive
         * and affect any equals comparison.
         */
        private String invitationCode;
        private String normalTime;
        private int addUserNum;
        private String orderId;
        /**
         * level and qualifiedStatus are Strings, unlike the int status and isdel, so they must be
         * compared with equals rather than ==.
         */
        private String level;
        private String qualifiedStatus;

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserTe(String userTe) {
            this.userTe = userTe;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public void setPredictUserNum(int predictUserNum) {
            this.predictUserNum = predictUserNum;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setNormalTime(String normalTime) {
            this.normalTime = normalTime;
        }

        public void setAddUserNum(int addUserNum) {
            this.addUserNum = addUserNum;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getCommunityId() {
            return communityId;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getEtime() {
            return etime;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTe() {
            return userTe;
        }

        public int getIsdel() {
            return isdel;
        }

        public int getStatus() {
            return status;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public int getPredictUserNum() {
            return predictUserNum;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getNormalTime() {
            return normalTime;
        }

        public int getAddUserNum() {
            return addUserNum;
        }

        /**
         * orderId, level and qualifiedStatus have their accessors after the rest, and all three
         * default to null.
         */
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

        public void setQualifiedStatus(String qualifiedStatus) {
            this.qualifiedStatus = qualifiedStatus;
        }

        public String getQualifiedStatus() {
            return qualifiedStatus;
        }
    }
}
