/*
 * Holds a list of user entries for a group, with status and info. The fields are public yet also
 * have getters, and only the getters apply defaults, so reading data or info directly can give
 * null where getData and getInfo would not. Each entry records a user, the operate user's names
 * and photo, and several times kept as strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言人员名单
 */
public class GroupBanPeople {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getInfo() {
        // Null info reads as ""; the field itself keeps null.
        return info == null ? "" : info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        // A null list yields a new empty ArrayList on each call, and it is not stored. Items added
        // to it are lost, and two calls return different objects. Once data is set, the same
        // stored list is returned.
        if (data == null) return new ArrayList<>();
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String groupId;
        private String userPhoto;
        private String realName;
        /**
         * etime, ctime and utime are plain strings; nothing here parses them.
         */
        private String etime;
        private String utime;
        private int id;
        /**
         * timestamp is an int, so values above Integer.MAX_VALUE (2147483647) cannot be held.
         */
        private int timestamp;
        private int isdel;
        private String userName;
        private String ctime;
        private int userId;
        private String operateRealName;
        private String operateUserPhoto;
        private String operateUserName;

        /**
         * The three operate getters map null to ""; the other getters in this class return their
         * fields unchanged and can return null.
         */
        public String getOperateRealName() {
            return operateRealName == null ? "" : operateRealName;
        }

        public void setOperateRealName(String operateRealName) {
            this.operateRealName = operateRealName;
        }

        public String getOperateUserName() {
            return operateUserName == null ? "" : operateUserName;
        }

        public void setOperateUserName(String operateUserName) {
            this.operateUserName = operateUserName;
        }

        public String getOperateUserPhoto() {
            return operateUserPhoto == null ? "" : operateUserPhoto;
        }

        public void setOperateUserPhoto(String operateUserPhoto) {
            this.operateUserPhoto = operateUserPhoto;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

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

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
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

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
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

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getTimestamp() {
            return timestamp;
        }
    }
}
