/*
 * Holds a response envelope with a status flag, an info message and a list of candidate records,
 * each with ids, names, photo, tower label, group order and several int flags. Both classes are
 * Serializable, so a whole response can go to an object stream or a Serializable extra, provided
 * the list implementation is serializable too. firstLetter does not appear in the sample response
 * and is filled only through its setter.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCandidateBean implements Serializable {

    /**
     * status : true
     * info : 返回数据
     * data : [{"realName":"","userId":"10","userPhoto":"","communityId":"0","userName":"","groupTowerNum":"12楼号1111","administration":1,"groupNum":1,"isRemove":0,"id":1,"isdie":0}]
     */

    public boolean status;
    public String info;
    /**
     * This field is public and unassigned here, so it stays null until something assigns it, and
     * callers must check it before iterating.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * realName :
         * userId : 10
         * userPhoto :
         * communityId : 0
         * userName :
         * groupTowerNum : 12楼号1111
         * administration : 1
         * groupNum : 1
         * isRemove : 0
         * id : 1
         * isdie : 0
         */

        private String realName;
        private int userId;
        private String userPhoto;
        private int communityId;
        private String userName;
        private String groupTowerNum;
        /**
         * administration, isRemove and isdie are plain ints with no mapping to meanings here, and
         * a missing value reads 0.
         */
        private int administration;
        private int groupNum;
        private int isRemove;
        private int id;
        private int isdie;
        /**
         * This field is not part of the server record; it starts null and is read through
         * getFirstLetter, which turns null into "".
         */
        private String firstLetter;


        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Unlike getFirstLetter, this and the other String getters return the stored value
         * unchanged, so they can yield null.
         */
        public String getRealName() {
            return realName;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setGroupTowerNum(String groupTowerNum) {
            this.groupTowerNum = groupTowerNum;
        }

        public String getGroupTowerNum() {
            return groupTowerNum;
        }

        public void setAdministration(int administration) {
            this.administration = administration;
        }

        public int getAdministration() {
            return administration;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setIsRemove(int isRemove) {
            this.isRemove = isRemove;
        }

        public int getIsRemove() {
            return isRemove;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIsdie(int isdie) {
            this.isdie = isdie;
        }

        public int getIsdie() {
            return isdie;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public String getFirstLetter() {
            return firstLetter == null ? "" : firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
