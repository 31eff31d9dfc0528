/*
 * Carries a list of party member records with a status flag and a message. Each DataBean stores
 * ids, house and group details and several int flags as set, while three getters supply fallbacks:
 * joinPartyTime becomes an empty string, userName becomes a fixed placeholder, and realName falls
 * back to the user name, so getRealName never returns null. The other getters, userPhoto included,
 * can return null.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class PartyMemberBean {

    /**
     * status : true
     * data : [{"id":1,"houseId":1,"politicsStatus":0,"userId":276,"houseNum":"房间号","groupNum":1,"groupTowerNum":"一组一号楼","ishouse":0,"isdie":0,"isRemove":0,"identity":"0","isIllegal":0}]
     * info : 加载窗口成功
     */

    public boolean status;
    public String info;
    /**
     * Null until assigned, so iterating over it needs a null check.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * houseId : 1
         * politicsStatus : 0
         * userId : 276
         * houseNum : 房间号
         * groupNum : 1
         * groupTowerNum : 一组一号楼
         * ishouse : 0
         * isdie : 0
         * isRemove : 0
         * identity : 0    1支委 2法律顾问 3成员 4村民小组长  5委员
         * isIllegal 1 会员已认证    0未认证
         */
        private int id;
        private int houseId;
        private int politicsStatus;
        private int userId;
        private String userName;
        private String houseNum;
        private int groupNum;
        private String groupTowerNum;
        private int ishouse;
        private int isdie;
        private int isRemove;
        /**
         * A String, not an int like the neighbouring codes, so comparisons must use text such as
         * "1", not the number 1.
         */
        private String identity;
        private String realName;

        /**
         * Returns an empty string when joinPartyTime is null, so callers can display or
         * concatenate it without a check.
         */
        public String getJoinPartyTime() {
            return joinPartyTime == null ? "" : joinPartyTime;
        }

        public void setJoinPartyTime(String joinPartyTime) {
            this.joinPartyTime = joinPartyTime;
        }

        private String joinPartyTime;

        private int isIllegal;

        public void setIsIllegal(int isIllegal) {
            this.isIllegal = isIllegal;
        }

        public int getIsIllegal() {
            return isIllegal;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getHouseId() {
            return houseId;
        }

        /**
         * Unlike the name and join-time getters, this one has no fallback and returns null when no
         * photo was set.
         */
        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        private String userPhoto;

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

        /**
         * A null userName comes back as a fixed placeholder string, never null; an empty string is
         * returned unchanged.
         */
        public String getUserName() {
            return userName == null ? "未知" : userName;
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

        public void setPoliticsStatus(int politicsStatus) {
            this.politicsStatus = politicsStatus;
        }

        public int getPoliticsStatus() {
            return politicsStatus;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Falls back through getUserName, not the raw field, so the chain ends in the placeholder.
         * If realName and userName are both null, the result is the placeholder. If only realName
         * is null, the result is userName. Any non-null realName, even an empty one, is returned
         * as is.
         */
        public String getRealName() {
            return realName == null ? getUserName() : realName;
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
