/*
 * Holds a reply listing house members for a vote. DataBean mixes public fields (userName, userId,
 * isSelect, realName, userPhoto) with private fields behind plain accessors. userId is both public
 * and accessor-backed, so either path reads and writes the same value. No accessor adds trimming
 * or null defaults.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VoteHousememberBean {

    public String info;
    public boolean status;
    /**
     * Member rows; the list stays null when never assigned.
     */
    public List<DataBean> data;

    public static class DataBean {

        /**
         * House-holder flag, defaulting to 0 when absent; its values are not defined in this
         * class.
         */
        private int ishouse;
        private String houseNum;
        private int groupNum;
        private String groupTowerNum;
        private String identity;
        private int isRemove;
        /**
         * Public with no accessor; read and written directly and null when absent.
         */
        public String userName;
        private int isdie;
        /**
         * Reachable both directly and through getUserId and setUserId; both paths touch this one
         * field.
         */
        public int userId;
        private int id;
        private int houseId;

        public void setPoliticsStatus(int politicsStatus) {
            this.politicsStatus = politicsStatus;
        }

        public int getPoliticsStatus() {
            return politicsStatus;
        }

        /**
         * Declared after its accessors, which Java allows; defaults to 0 when not supplied.
         */
        private int politicsStatus;
        /**
         * Selection state for this row, false by default and changed directly by callers.
         */
        public boolean isSelect;
        /**
         * Public and unguarded: unlike some other beans in this package, a null realName is
         * returned as null with no fallback to userName.
         */
        public String realName;
        public String userPhoto;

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

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getIdentity() {
            return identity;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setIshouse(int ishouse) {
            this.ishouse = ishouse;
        }

        public int getIshouse() {
            return ishouse;
        }
    }
}
