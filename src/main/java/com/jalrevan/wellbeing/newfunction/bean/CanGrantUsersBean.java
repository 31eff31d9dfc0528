package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The users the signed-in user may authorise (its friends), answered as {status, info, data}.
 * isselect is the row's tick on the selecting screen, not sent by the server.
 */
public class CanGrantUsersBean implements Serializable {
    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        private int friendUserId;
        private String userName;
        private String userPhoto;
        public boolean isselect;

        public int getFriendUserId() {
            return friendUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
