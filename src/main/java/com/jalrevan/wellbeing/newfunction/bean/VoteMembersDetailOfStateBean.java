package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * One page of the members of a vote position in one state (voted, gave up, ...).
 */
public class VoteMembersDetailOfStateBean {
    public boolean status;
    public List<DataBean> data;
    public String info;

    public static class DataBean {
        private String realName;
        private String userPhoto;
        private String ctime;

        public String getRealName() {
            return realName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
