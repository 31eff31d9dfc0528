/*
 * Maps a daily lucky-number response: status, info and one Data record tying a number string to a
 * user and an activity, with int flags for luck, claim and deletion plus time strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class UserEveryDayLuckyNumberBean {
    public boolean status;
    public String info;
    public Data data;

    /**
     * Data is a non-static inner class, so building one in code needs an enclosing instance, as in
     * outer.new Data().
     */
    public class Data {
        private int id;
        /**
         * The number is held as text, so it is compared and shown as a string, not as a numeric
         * value.
         */
        private String number;
        private int userId;
        private int activityId;
        private String ctime;
        private String utime;
        private int isdel;
        /**
         * isLucky, isget and isdel are raw ints, and this class attaches no meaning to their
         * values.
         */
        private int isLucky;
        private int isget;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getActivityId() {
            return activityId;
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

        public void setIsLucky(int isLucky) {
            this.isLucky = isLucky;
        }

        public int getIsLucky() {
            return isLucky;
        }

        public void setIsget(int isget) {
            this.isget = isget;
        }

        public int getIsget() {
            return isget;
        }
    }
}
