/*
 * Holds the campaign's registration-milestone answer: message, success flag, and rows that each
 * pair a user count with the time it was reached.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** Registered-user counts reached during the campaign, with when each was reached. */
public class RegisterUserNumReachRecordBean implements Serializable {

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
         * An int count, while ctime below stays as text and is not parsed here.
         */
        private int userNum;
        private String ctime;

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
