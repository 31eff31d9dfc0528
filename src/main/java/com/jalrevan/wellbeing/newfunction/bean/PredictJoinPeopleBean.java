/*
 * Holds a list of users, each with an id, a name and a photo, under a status flag and a message.
 * The name and photo getters replace null with an empty string, so display code never gets null
 * from them.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class PredictJoinPeopleBean {
    /**
     * status : true
     * info : 加载窗口成功
     */
    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * userId : 291
         * userName : 赵云
         */
        private int userId;
        private String userName;
        private String userPhoto;

        /**
         * Only null is replaced; an empty or blank name is returned unchanged.
         */
        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto == null ? "" : userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
