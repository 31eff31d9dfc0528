/*
 * Holds a status flag, an info string and a DataBean with a list of ListData records, a boolean
 * isselect and three float totals. The totals are float while each record's amounts are double, so
 * a total can differ in its low digits from a sum taken over the records. None of the code here
 * computes the totals, and ListData has plain accessors with no validation.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ContributionBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {

        /**
         * Public and null until assigned, so callers must check it before iterating.
         */
        public List<ListData> list;
        /**
         * A public mutable flag kept alongside the data; it defaults to false.
         */
        public boolean isselect;
        /**
         * A float keeps about seven significant digits, so a value like 123456.78 is stored as the
         * nearest float, and widening it to double shows 123456.78125.
         */
        public float sumMoney;
        public float sumFortune;
        public float sumContribution;

        public static class ListData {

            private int id;
            private int userId;
            private int communityId;
            /**
             * The double amounts hold the nearest binary value, so for example 0.1 plus 0.2 gives
             * 0.30000000000000004 rather than 0.3.
             */
            private double contributionNum;
            private double contributionPoint;
            private double balance;
            private int source;
            private int consumer;
            /**
             * sourceRemark and userName are the only free-text fields besides ctime, and all three
             * are null until set.
             */
            private String sourceRemark;
            private int type;
            private int isdel;
            private String ctime;
            private String userName;
            /**
             * Stored as given, with no relation to balance enforced here; the getter returns 0.0
             * when this was never set.
             */
            private double communityBeforeBalance;

            public void setSourceRemark(String sourceRemark) {
                this.sourceRemark = sourceRemark;
            }

            public String getSourceRemark() {
                return sourceRemark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public void setContributionNum(double contributionNum) {
                this.contributionNum = contributionNum;
            }

            public void setContributionPoint(double contributionPoint) {
                this.contributionPoint = contributionPoint;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setConsumer(int consumer) {
                this.consumer = consumer;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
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

            public double getContributionNum() {
                return contributionNum;
            }

            public double getContributionPoint() {
                return contributionPoint;
            }

            public double getBalance() {
                return balance;
            }

            public int getSource() {
                return source;
            }

            public int getConsumer() {
                return consumer;
            }

            public int getType() {
                return type;
            }

            public int getIsdel() {
                return isdel;
            }

            public String getCtime() {
                return ctime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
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
