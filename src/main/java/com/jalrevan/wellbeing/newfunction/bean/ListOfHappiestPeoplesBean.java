/*
 * Holds a status flag, info text and a Data payload that groups user-and-gift rows into three
 * lists named one, two and three, plus an expiration date kept as text. All fields are private and
 * go through getters and setters that pass values through unchanged, so no getter here turns null
 * into a default. The three lists share the UserGiftBean element type, so a row can move between
 * them without conversion.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ListOfHappiestPeoplesBean {

    private boolean status;
    private String info;
    private Data data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Each list is null until its setter runs, so getOne(), getTwo() and getThree() can return
     * null rather than an empty list, and callers that iterate them must handle that.
     */
    public static class Data {

        /**
         * Stored as a plain String, and nothing here parses or compares it as a date.
         */
        private String expirationDate;
        private List<UserGiftBean> one;
        private List<UserGiftBean> two;
        private List<UserGiftBean> three;

        public void setOne(List<UserGiftBean> one) {
            this.one = one;
        }

        public List<UserGiftBean> getOne() {
            return one;
        }

        public void setTwo(List<UserGiftBean> two) {
            this.two = two;
        }

        public List<UserGiftBean> getTwo() {
            return two;
        }

        public void setThree(List<UserGiftBean> three) {
            this.three = three;
        }

        public List<UserGiftBean> getThree() {
            return three;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        /**
         * Static nested, so rows can be built without a Data instance. ranking and prizeRanking
         * are two independent ints, and setting one leaves the other unchanged; periodsNum also
         * stands on its own.
         */
        public static class UserGiftBean {

            private String giftName;
            private int periodsNum;
            private int userId;
            private String userName;
            private String userPhoto;
            private int ranking;
            private int happinessNum;
            private String giftImg;
            private int prizeRanking;

            public void setGiftImg(String giftImg) {
                this.giftImg = giftImg;
            }

            public String getGiftImg() {
                return giftImg;
            }

            public void setPeriodsNum(int periodsNum) {
                this.periodsNum = periodsNum;
            }

            public int getPeriodsNum() {
                return periodsNum;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            /**
             * Returns null when no photo was set, unlike the empty-string default in
             * HappiestPeopleBean.UserRanking.
             */
            public String getUserPhoto() {
                return userPhoto;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getRanking() {
                return ranking;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setPrizeRanking(int prizeRanking) {
                this.prizeRanking = prizeRanking;
            }

            public int getPrizeRanking() {
                return prizeRanking;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getUserId() {
                return userId;
            }

            public void setHappinessNum(int happinessNum) {
                this.happinessNum = happinessNum;
            }

            public int getHappinessNum() {
                return happinessNum;
            }
        }
    }
}
