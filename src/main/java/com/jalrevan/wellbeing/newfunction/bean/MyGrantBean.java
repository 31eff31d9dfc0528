/*
 * Holds a response made of an info string, a status flag and a list of DataBean rows, each a grant
 * record linking a user to an authorizing user by ids, names and photos, with time strings and int
 * type and status codes. Each row also carries three boolean display flags (isSelect,
 * isShowSelect, isShowCancle). Only the app sets these flags, and isShowCancle starts as true. The
 * two photo getters return an empty string in place of null, while every other String getter
 * returns the field as stored, so those can return null.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class MyGrantBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    /**
     * Plain mutable holder: each field has a getter and setter pair that stores or returns the
     * value with no checks or conversion, except the two photo getters.
     */
    public static class DataBean {

        private int authorizationUserId;
        private String authorizationUserName;
        private int id;
        private int userId;
        private String ctime;
        private String etime;
        private int type;
        private int status;
        private String userName;
        private String userPhoto;
        /**
         * Row selection state; it starts false and, being private, is changed only through
         * setSelect.
         */
        private boolean isSelect;
        private boolean isShowSelect;//是否显示勾选
        /**
         * Starts as true, unlike the other two flags, so a row whose setShowCancle is never called
         * reports true.
         */
        private boolean isShowCancle = true;//是否显示取消按钮

        /**
         * Turns a null field into an empty string so callers need no null check; a stored empty
         * string comes back unchanged.
         */
        public String getAuthorizationUserPhoto() {
            return authorizationUserPhoto == null ? "" : authorizationUserPhoto;
        }

        public void setAuthorizationUserPhoto(String authorizationUserPhoto) {
            this.authorizationUserPhoto = authorizationUserPhoto;
        }

        private String authorizationUserPhoto;

        public boolean isShowSelect() {
            return isShowSelect;
        }

        /**
         * The setter drops the "is" prefix that the field keeps, so accessor-based property naming
         * sees a property called showSelect.
         */
        public void setShowSelect(boolean showSelect) {
            isShowSelect = showSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isShowCancle() {
            return isShowCancle;
        }

        public void setShowCancle(boolean showCancle) {
            isShowCancle = showCancle;
        }

        /**
         * Same null-to-empty rule as getAuthorizationUserPhoto: an unset photo reads as an empty
         * string.
         */
        public String getUserPhoto() {
            return userPhoto == null ? "" : userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        /**
         * Returns null when unset, unlike the photo getters; the time text is stored as given and
         * never parsed here.
         */
        public String getEtime() {
            return etime;
        }

        public void setAuthorizationUserName(String authorizationUserName) {
            this.authorizationUserName = authorizationUserName;
        }

        public String getAuthorizationUserName() {
            return authorizationUserName;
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

        public void setAuthorizationUserId(int authorizationUserId) {
            this.authorizationUserId = authorizationUserId;
        }

        public int getAuthorizationUserId() {
            return authorizationUserId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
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

        /**
         * This int status is separate from the outer bean's boolean status; setting one never
         * changes the other.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
