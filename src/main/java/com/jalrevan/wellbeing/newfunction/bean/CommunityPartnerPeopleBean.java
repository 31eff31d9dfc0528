/*
 * Holds a boolean status, an info string and a list of DataBean records with names, photo and
 * community strings, ids, a count, a balance and an int status. Both the outer class and DataBean
 * implement Serializable. A whole response can therefore be written through Java serialization,
 * provided the list object itself is serializable, as ArrayList is.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityPartnerPeopleBean implements Serializable {

    public boolean status;
    public String info;
    /**
     * Public and unguarded, so callers must handle a null or empty list themselves.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable  {

        private int id;
        private int addUserNum;
        private String userPhoto;
        private String ctime;
        private String userTel;
        private String communityName;
        /**
         * An int field, so a fractional balance cannot be stored here.
         */
        private int userBalance;
        private String userName;
        private int communityId;
        /**
         * A per-record int, distinct from the outer boolean status. DataBean is a static nested
         * class with no link to an outer instance, so the two values never affect each other.
         */
        private int status;

        public void setAddUserNum(int addUserNum) {
            this.addUserNum = addUserNum;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAddUserNum() {
            return addUserNum;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getCommunityName() {
            return communityName;
        }

        public int getId() {
            return id;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public String getUserName() {
            return userName;
        }

        public int getCommunityId() {
            return communityId;
        }

        public int getStatus() {
            return status;
        }
    }
}
