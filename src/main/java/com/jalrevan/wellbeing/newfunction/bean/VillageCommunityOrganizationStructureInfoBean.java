/*
 * Holds a reply describing a community's organization tree. DataBean holds a background value, a
 * total group count and the list of top-level units. Each top-level ListBean holds twoType, a list
 * of rows, and each row is a list of TwoTypeBean sub-units. Each sub-unit lists its UserBean
 * members. Flags are ints that default to 0, and only the member names have getters that guard
 * against null.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageCommunityOrganizationStructureInfoBean {

    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean {
        public String backGround;
        public int sumGroupNum;
        /**
         * Top-level units; the list stays null when absent, so callers must check before walking
         * it.
         */
        public List<ListBean> list;

        public static class ListBean {

            public int isCommissioner;
            public int isCommittee;
            public int id;
            public int isGroupLeader;
            public String name;
            public int sequence;
            /**
             * Two levels of nesting: the outer list gives rows and each inner list gives the
             * sub-units in that row, so a sub-unit is reached as twoType.get(row).get(column).
             */
            public List<List<TwoTypeBean>> twoType;

            public static class TwoTypeBean {

                public int isCommissioner;
                public int isCommittee;
                public int id;
                public int isGroupLeader;
                public String name;
                public int sequence;
                /**
                 * Members of this sub-unit; null when not supplied.
                 */
                public List<UserBean> user;

                public static class UserBean {

                    public int communityId;
                    public String houseNum;
                    public int isRemove;
                    public String name;
                    public String userName;
                    public String realName;
                    public int id;
                    public int isDie;
                    public int groupNum;
                    public String groupTowerNum;
                    public int userId;

                    public String getHouseNum() {
                        return houseNum;
                    }

                    public void setHouseNum(String houseNum) {
                        this.houseNum = houseNum;
                    }

                    public int getIsRemove() {
                        return isRemove;
                    }

                    public void setIsRemove(int isRemove) {
                        this.isRemove = isRemove;
                    }

                    public String getName() {
                        // Returns "" instead of null, so string concatenation and display never
                        // show "null".
                        return name == null ? "" : name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUserName() {
                        return userName == null ? "" : userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getRealName() {
                        // Falls back to userName when realName is null, and through getUserName to
                        // "". For example, realName null and userName "abc" gives "abc". An empty
                        // realName is returned as "" with no fallback.
                        return realName == null ? getUserName() : realName;
                    }

                    public void setRealName(String realName) {
                        this.realName = realName;
                    }
                }
            }
        }
    }
}
