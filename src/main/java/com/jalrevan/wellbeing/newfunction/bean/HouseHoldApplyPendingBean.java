/*
 * Holds a status flag, info text and a list of pending records in public fields, while each record
 * keeps its own fields private behind getters and setters. Most getters return the stored value
 * unchanged, but the two name getters never return null, and getRealName falls back to the user
 * name. Nothing here validates ids, flags or times.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HouseHoldApplyPendingBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        private int id;
        private int groupNum;
        private int isdispose;
        private String ctime;
        private String remark;
        private String communityName;
        private int houseId;
        /**
         * moveHouseUserId and moveUserName are independent fields, and setting one does not touch
         * the other.
         */
        private int moveHouseUserId;
        private String moveUserName;
        /**
         * type and isdispose are raw ints stored as given, with no constants or range checks in
         * this class.
         */
        private int type;
        private String groupTowerNum;
        private String userName;
        private String realName;

        /**
         * Null becomes "", so a record without a user name still yields a printable string.
         */
        public String getUserName() {
            return userName==null?"":userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Falls back only on null: realName null with userName "user01" gives "user01", both null
         * gives "", and realName "" stays "" because an empty string is not null.
         */
        public String getRealName() {
            return realName==null?getUserName():realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setGroupTowerNum(String groupTowerNum) {
            this.groupTowerNum = groupTowerNum;
        }

        public String getGroupTowerNum() {
            return groupTowerNum;
        }

        public void setIsdispose(int isdispose) {
            this.isdispose = isdispose;
        }

        public int getIsdispose() {
            return isdispose;
        }


        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setMoveHouseUserId(int moveHouseUserId) {
            this.moveHouseUserId = moveHouseUserId;
        }

        public int getMoveHouseUserId() {
            return moveHouseUserId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMoveUserName(String moveUserName) {
            this.moveUserName = moveUserName;
        }

        public String getMoveUserName() {
            return moveUserName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
