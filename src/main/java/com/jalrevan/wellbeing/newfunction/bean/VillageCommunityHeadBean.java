/*
 * Holds a status flag, an info string and a list of DataBean rows, each with ids, group and house
 * fields, user name data and a list of PositionData entries carrying a name and positionId.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * 村管列表
 */
public class VillageCommunityHeadBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int administration;
        public int communityId;
        public int groupNum;
        public String groupTowerNum;
        public String houseNum;
        public int id;
        public int isDie;
        public int isRemove;
        public String name;
        public String realName;
        public int userId;
        public String userName;
        public String userPhoto;
        public List<PositionData> positions;

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Falls back to getUserName only when realName is null, so an empty realName is returned
         * as ""; with both names null the result is "".
         */
        public String getRealName() {
            return realName == null ? getUserName() : realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public static class PositionData {

            public String name;
            public int positionId;

        }
    }
}
