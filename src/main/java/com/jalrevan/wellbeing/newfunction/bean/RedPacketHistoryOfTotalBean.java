/*
 * Holds the red-envelope ranking answer: message, success flag and per-user rows with name, photo
 * and summed amount. The rows stay in the order they were received, and nothing here sorts them.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** Users ranked by the sum of red envelopes they opened (activity/selectUserOpenRedEnvelopeSumMoney). */
public class RedPacketHistoryOfTotalBean implements Serializable {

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
        private String userName;
        private String userPhoto;
        /**
         * Stored as a binary double, so a decimal amount such as 0.1 is not held exactly; format
         * it to a fixed number of places before showing it.
         */
        private double redEnvelopeAmount;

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

        public double getRedEnvelopeAmount() {
            return redEnvelopeAmount;
        }

        public void setRedEnvelopeAmount(double redEnvelopeAmount) {
            this.redEnvelopeAmount = redEnvelopeAmount;
        }
    }
}
