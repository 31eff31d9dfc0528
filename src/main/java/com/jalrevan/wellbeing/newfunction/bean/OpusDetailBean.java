/*
 * Holds one opus detail answer: message, success flag, and a data part with the praise count and
 * the users who praised. The top-level fields are public and also have getters, while the nested
 * classes expose only getters.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** The detail of one opus (production/selectProductionById). */
public class OpusDetailBean implements Serializable {

    public String info;
    public boolean status;
    public Data data;

    public String getInfo() {
        return info;
    }

    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * This count is stored on its own, and nothing here ties it to the size of praiseUsers.
         */
        private int praiseNum;
        private List<PraiseUser> praiseUsers;

        public int getPraiseNum() {
            return praiseNum;
        }

        public List<PraiseUser> getPraiseUsers() {
            return praiseUsers;
        }
    }

    /** A user who praised the work. */
    public static class PraiseUser implements Serializable {
        private String userName;
        private String userPhoto;

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
