/*
 * Carries the users who drew a lucky number on one day. Each entry holds the entry id, user id,
 * name, photo, drawn number, draw time and a win marker. The top-level fields are public with
 * getters only, while entries have a getter and a setter for every field.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** Lucky numbers drawn by users on a day, with whether each won. */
public class PrizeDayUserByIsLuckyBean implements Serializable {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public boolean getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Identifies the entry itself, separate from userId, which names the user who drew it.
         */
        private int id;
        private int userId;
        private String userName;
        private String userPhoto;
        /**
         * Kept as a String rather than an int, so a number such as "007" keeps its leading zeros.
         */
        private String number;
        private String ctime;
        /**
         * Held as an int rather than a boolean, and this class gives no meaning to any particular
         * value.
         */
        private int isLucky;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getIsLucky() {
            return isLucky;
        }

        public void setIsLucky(int isLucky) {
            this.isLucky = isLucky;
        }
    }
}
