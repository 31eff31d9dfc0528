/*
 * Holds a reply with a community's contribution ledger. DataBean carries two running totals, a
 * selection flag and a list of ListData entries. Each entry records an amount, points, the balance
 * and the community balance before the change, plus coded consumer and source fields. The totals
 * are float while each entry's amounts are double.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageContributionBean {

    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean {

        /**
         * Selection flag with no accessor; it is read and written directly and defaults to false.
         */
        public boolean isselect;
        /**
         * Totals use float while entry amounts use double, so widening or narrowing between them
         * can change the last digits; a float keeps roughly seven significant digits.
         */
        public float totalFortune;
        public float totalMoney;
        /**
         * Ledger entries; the list stays null when never assigned.
         */
        public List<ListData> list;

        /**
         * One ledger entry. Its accessors appear before some of the fields they touch, which Java
         * allows because a field's position in the class does not limit its use by methods.
         */
        public static class ListData {

            private String ctime;
            private String userName;
            public void setSourceRemark(String sourceRemark) {
                this.sourceRemark = sourceRemark;
            }

            public String getSourceRemark() {
                return sourceRemark;
            }

            public void setContributionNum(double contributionNum) {
                this.contributionNum = contributionNum;
            }

            public double getContributionNum() {
                return contributionNum;
            }

            private double contributionNum;
            /**
             * Points are stored separately from contributionNum, and nothing here derives one from
             * the other.
             */
            private double contributionPoint;
            private String sourceRemark;
            //利润记录 1为获取   0为消耗
            private int consumer;
            /**
             * Balance and the community's prior balance default to 0.0 when absent; nothing here
             * checks that the balance equals the prior balance plus or minus the amount.
             */
            private double balance;
            private double communityBeforeBalance;

            public void setContributionPoint(double contributionPoint) {
                this.contributionPoint = contributionPoint;
            }

            public double getContributionPoint() {
                return contributionPoint;
            }

            private int communityId;
            /**
             * A coded integer separate from source; no values for it are defined in this class.
             */
            private int type;
            //0 消费利润 1 门票来源（消费门票） 2任务来源（分红）
            private int source;
            private int isdel;
            /**
             * Row id of the entry, distinct from userId and communityId.
             */
            private int id;
            private int userId;

            public void setSource(int source) {
                this.source = source;
            }

            public int getSource() {
                return source;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getType() {
                return type;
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

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public double getBalance() {
                return balance;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getCtime() {
                return ctime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public int getCommunityId() {
                return communityId;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            public void setConsumer(int consumer) {
                this.consumer = consumer;
            }

            public int getConsumer() {
                return consumer;
            }

            public double getCommunityBeforeBalance() {
                return communityBeforeBalance;
            }

            public void setCommunityBeforeBalance(double communityBeforeBalance) {
                this.communityBeforeBalance = communityBeforeBalance;
            }
        }
    }
}
