/*
 * Holds a status flag, info text and a list of household member records. Each record exposes every
 * field as public while also offering getters and setters for most of them, so the same value can
 * be read two ways. The getters for houseNum, userName and realName never return null, but reading
 * those fields directly can still give null.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HouseHoldBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * Direct field access bypasses the getter defaults: with houseNum unset, record.houseNum is
     * null while record.getHouseNum() is "".
     */
    public static class DataBean {

        public int id;
        public int userId;
        public int communityId;
        public int administration;
        public int isIllegal;

        public int getIsIllegal() {
            return isIllegal;
        }

        public void setIsIllegal(int isIllegal) {
            this.isIllegal = isIllegal;
        }

        public int isRemove;
        public int isdie;
        public String userName;
        public String realName;
        public int houseId;
        public String houseNum;
        /**
         * Null becomes "", while any set value, including "", is returned as is.
         */
        public String getHouseNum() {
            return houseNum==null?"":houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }


        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getHouseId() {
            return houseId;
        }

        /**
         * Has no getter or setter, so it is reachable only through the field, and it starts false.
         */
        public boolean isselect;
        public int ishouse;
        public String groupTowerNum;
        public int groupNum;
        public String userPhoto;


        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        /**
         * Returns null as stored, unlike the name and houseNum getters.
         */
        public String getUserPhoto() {
            return userPhoto;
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

        public void setIsdie(int isdie) {
            this.isdie = isdie;
        }

        public int getIsdie() {
            return isdie;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }
        public void setIshouse(int ishouse) {
            this.ishouse = ishouse;
        }

        public int getIshouse() {
            return ishouse;
        }

        public void setGroupTowerNum(String groupTowerNum) {
            this.groupTowerNum = groupTowerNum;
        }

        public String getGroupTowerNum() {
            return groupTowerNum;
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

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }



        public String getUserName() {
            return userName==null?"":userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Falls back to getUserName() only when realName is null, so the result is never null:
         * with realName and userName both null it gives "".
         */
        public String getRealName() {
            return realName==null?getUserName():realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
