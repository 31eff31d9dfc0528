/*
 * Holds a status flag, an info string and a two-level list of DataBean groups, where each DataBean
 * carries counts and two lists of MemberData. MemberData can nest further MemberData through
 * houseMember. Getters differ in null handling: some turn null into an empty string or empty list,
 * others return the stored value, so check each one before relying on a non-null result.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员
 */
public class VillageCommunityMemberBean {

    private boolean status;
    private String info;
    /**
     * Nested lists, both levels possibly null; the setter stores the given reference.
     */
    private List<List<DataBean>> data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {
        /**用户数*/
        private int userNum;
        /**
         * groupNum and houseNum, like userNum, are plain ints set independently of the two lists,
         * so none of them has to match a list size.
         */
        private int groupNum;
        private int houseNum;
        private String towerNum;
        /**
         * Starts null, so getScatteredUser may return null until set.
         */
        private List<MemberData> scatteredUser;
        /**
         * Starts as an empty ArrayList, so getHouseUsers returns a non-null list unless
         * setHouseUsers(null) is called.
         */
        private List<MemberData> houseUsers = new ArrayList<>();

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setScatteredUser(List<MemberData> scatteredUser) {
            this.scatteredUser = scatteredUser;
        }

        public List<MemberData> getScatteredUser() {
            return scatteredUser;
        }

        public void setTowerNum(String towerNum) {
            this.towerNum = towerNum;
        }

        public String getTowerNum() {
            return towerNum;
        }

        /**
         * Replaces the list reference outright; later changes to the passed list show through
         * getHouseUsers.
         */
        public void setHouseUsers(List<MemberData> houseUsers) {
            this.houseUsers = houseUsers;
        }

        public List<MemberData> getHouseUsers() {
            return houseUsers;
        }


        public void setHouseNum(int houseNum) {
            this.houseNum = houseNum;
        }

        public int getHouseNum() {
            return houseNum;
        }

        /**
         * One member record; houseNum is a String here while DataBean.houseNum is an int.
         */
        public static class MemberData {
            private int administration;
            private int communityId;
            private int groupNum;
            private String groupTowerNum;
            private int houseId;
            private String houseNum;
            private int id;
            private int isRemove;
            private int ishouse;
            private String realName;
            private int userId;
            private String userName;
            private String userPhoto;
            private int isIllegal;
            private String firstLetter;
            /**
             * Lets a record hold other MemberData records; getHouseMember never returns null.
             */
            private List<MemberData> houseMember;
            private int isdie;
            /**
             * isSelect and isScatteredUser are public and start false; nothing in this class sets
             * them.
             */
            public boolean isSelect;
            public boolean isScatteredUser;

            /**
             * Returns "" for null, as getFirstLetter and getGroupTowerNum also do.
             */
            public String getHouseNum() {
                return houseNum == null ? "" : houseNum;
            }

            public void setHouseNum(String houseNum) {
                this.houseNum = houseNum;
            }

            public String getFirstLetter() {
                return firstLetter == null ? "" : firstLetter;
            }

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter;
            }

            /**
             * isRemove and isdie are ints with default 0.
             */
            public int getIsRemove() {
                return isRemove;
            }

            public void setIsRemove(int isRemove) {
                this.isRemove = isRemove;
            }

            public int getIsdie() {
                return isdie;
            }

            public void setIsdie(int isdie) {
                this.isdie = isdie;
            }

            /**
             * When the field is null this returns a fresh empty list that is not stored, so adding
             * to it is lost; call setHouseMember to attach members.
             */
            public List<MemberData> getHouseMember() {
                if (houseMember == null) {
                    return new ArrayList<>();
                }
                return houseMember;
            }

            public void setHouseMember(List<MemberData> houseMember) {
                this.houseMember = houseMember;
            }

            /**
             * Falls back to getUserName when realName is null or ""; since getUserName here
             * returns null unchanged, realName "" with userName null gives null, not "".
             */
            public String getRealName() {
                return realName == null || realName.equals("") ? getUserName() : realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * houseId is an int id kept apart from houseNum, the String label.
             */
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

            public void setAdministration(int administration) {
                this.administration = administration;
            }

            public int getAdministration() {
                return administration;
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

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns userName as stored, null included, unlike the other member beans.
             */
            public String getUserName() {
                return userName;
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

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public String getGroupTowerNum() {
                return groupTowerNum == null ? "" : groupTowerNum;
            }

            public void setGroupTowerNum(String groupTowerNum) {
                this.groupTowerNum = groupTowerNum;
            }

            /**
             * isIllegal is an int, so an unset value reads as 0.
             */
            public int getIsIllegal() {
                return isIllegal;
            }

            public void setIsIllegal(int isIllegal) {
                this.isIllegal = isIllegal;
            }
        }
    }
}
