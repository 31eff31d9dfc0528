/*
 * Holds a status flag, an info string and a list of DataBean member records. Each DataBean keeps
 * its values in private fields behind getter and setter pairs. Only getRemake alters what it
 * returns, and every other getter gives back the stored value as is.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class BreakingTheLawMemberBean {
    public boolean status;
    public List<DataBean> data;
    public String info;

    /**
     * DataBean implements Serializable while the outer class does not, so a single record can be
     * written with Java serialization on its own, while the outer wrapper cannot.
     */
    public static class DataBean implements Serializable {
        /**
         * Int fields read as 0 until set, so a zero id, status or politicsPower may mean the value
         * was never given.
         */
        private int id;
        private String ctime;
        private String stime;
        private String etime;
        private String userName;
        private int communityId;
        private String realName;
        private int isdel;
        private String utime;
        private int politicsPower;
        private int userId;
        private int status;
        private String userPhoto;
        private String remake;

        /**
         * Unlike the other getters, this one turns a null remake into an empty string, so callers
         * can use it without a null check.
         */
        public String getRemake() {
            return remake == null ? "" : remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        /**
         * The setters store their argument unchecked, so null strings pass through and the plain
         * getters below then return null.
         */
        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getStime() {
            return stime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setPoliticsPower(int politicsPower) {
            this.politicsPower = politicsPower;
        }

        public int getPoliticsPower() {
            return politicsPower;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getEtime() {
            return etime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

}
