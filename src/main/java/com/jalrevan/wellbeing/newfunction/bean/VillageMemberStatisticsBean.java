/*
 * Holds a reply of member statistics with private fields behind accessors; the outer class and its
 * Data records are Serializable. Each Data record describes one member: identity, house and group
 * placement, party status, sex, photo and a list of violation records. getIllegalRecord never
 * returns null, but its empty result is a fresh list that is not kept in the record.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VillageMemberStatisticsBean implements Serializable {

    private String info;
    private boolean status;
    /**
     * Member records; getData returns this same list reference or null, with no defaulting.
     */
    private List<Data> data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Boolean getter named with "get" rather than "is"; both styles read the same field.
     */
    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One member record. The ints default to 0 when absent, which for politicsStatus and isdie
     * falls outside or onto the coded values noted on those fields.
     */
    public static class Data implements Serializable{
        //是否为房屋负责人  0不是 1是 2对应房屋没有负责人
        private int ishouse;
        private String userName;


        private int groupNum;
        private String houseNum;
        private int isRemove;
        /**
         * Identity is kept as free text; no format is checked here.
         */
        private String identity;
        private int isIllegal;//是否有违规记录
        private int politicsStatus;//1党员 2群众
        private int isdie;//是否死亡 0否，1是

        /**
         * Returns 0 when no sex value was set; the coded meaning of values is not defined in this
         * class.
         */
        public int getUserSex() {
            return userSex;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        private int userSex;

        public void setIsIllegal(int isIllegal) {
            this.isIllegal = isIllegal;
        }

        public int getIsIllegal() {
            return isIllegal;
        }

        private String groupTowerNum;//哪幢哪号
        private int userId;//用户ID
        /**
         * House id, separate from the record id and the user id; the three are never
         * cross-checked.
         */
        private int houseId;
        private int id;
        private String userPhoto;

        /**
         * Violation entries; may be null in storage even though the getter hides that.
         */
        private List<BreakingTheLawMemberBean.DataBean> IllegalRecord;//违规列表

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setJoinPartyTime(String joinPartyTime) {
            this.joinPartyTime = joinPartyTime;
        }

        public String getJoinPartyTime() {
            return joinPartyTime;
        }

        //加入党的时间
        private String joinPartyTime;
        private String realName;//姓名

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

        public List<BreakingTheLawMemberBean.DataBean> getIllegalRecord() {
            // A null list yields a new empty ArrayList on each call, and that list is not stored,
            // so items added to it are lost; call setIllegalRecord to keep a list.
            if(IllegalRecord == null){
                return new ArrayList<>();
            }
            return IllegalRecord;
        }

        public void setIllegalRecord(List<BreakingTheLawMemberBean.DataBean> illegalRecord) {
            // Stores the caller's list reference as is, so later changes the caller makes to that
            // list show through this record.
            IllegalRecord = illegalRecord;
        }

        public void setIshouse(int ishouse) {
            this.ishouse = ishouse;
        }

        public int getIshouse() {
            return ishouse;
        }

        public void setPoliticsStatus(int politicsStatus) {
            this.politicsStatus = politicsStatus;
        }

        public int getPoliticsStatus() {
            return politicsStatus;
        }



        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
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

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getHouseNum() {
            return houseNum;
        }
    }
}
