/*
 * Carries a ranking list of per-user entries plus the current user's own UserRank, under a status
 * flag and info text. The name and photo getters swap null for an empty string, so callers can
 * show them without null checks. Numeric fields fall back to zero when unset.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * 求贡献度
 */
public class CutriButionRankBean {

    public String info;
    public boolean status;
    public Data data;

    /**
     * Data, UserData and UserRank are inner classes, not static nested ones. Each instance holds a
     * hidden reference to its enclosing object, and outside code must create one through an
     * enclosing instance, as in bean.new Data().
     */
    public class Data {

        private List<UserData> list;
        private UserRank userRank;

        public void setList(List<UserData> list) {
            this.list = list;
        }

        public void setUserRank(UserRank userRank) {
            this.userRank = userRank;
        }

        /**
         * Returns the stored list as is, so it is null when no list was set; unlike the string
         * getters below, there is no fallback here.
         */
        public List<UserData> getList() {
            return list;
        }

        /**
         * Likewise returns null when no rank was set.
         */
        public UserRank getUserRank() {
            return userRank;
        }

        public class UserData {

            private double sumFortune;
            private int id;
            private double sumMoney;
            private double contributionPoint;
            private String userName;
            private int userId;
            private String userPhoto;

            public String getUserPhoto() {
                // Null becomes "", so an entry whose photo was never set yields "" rather than
                // null; the field itself stays null.
                return userPhoto == null ? "" : userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public double getSumFortune() {
                return sumFortune;
            }

            public void setSumFortune(double sumFortune) {
                this.sumFortune = sumFortune;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getSumMoney() {
                return sumMoney;
            }

            public void setSumMoney(double sumMoney) {
                this.sumMoney = sumMoney;
            }

            public double getContributionPoint() {
                return contributionPoint;
            }

            public void setContributionPoint(double contributionPoint) {
                this.contributionPoint = contributionPoint;
            }

            public String getUserName() {
                // Same null-to-"" rule as getUserPhoto: setting null and then reading gives "".
                return userName == null ? "" : userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * 个人贡献度
         */
        public class UserRank {

            /**
             * rank is a plain int, so an unset rank reads as 0, which callers cannot tell apart
             * from a rank of 0 that was set on purpose.
             */
            private int rank;
            private double sumFortune;
            private double sumMoney;
            private double contributionPoint;
            private String userName;
            private String userPhoto;

            public String getUserPhoto() {
                return userPhoto == null ? "" : userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public double getSumFortune() {
                return sumFortune;
            }

            public void setSumFortune(double sumFortune) {
                this.sumFortune = sumFortune;
            }

            public double getSumMoney() {
                return sumMoney;
            }

            public void setSumMoney(double sumMoney) {
                this.sumMoney = sumMoney;
            }

            public double getContributionPoint() {
                return contributionPoint;
            }

            public void setContributionPoint(double contributionPoint) {
                this.contributionPoint = contributionPoint;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

        }
    }
}
