/*
 * Holds a status flag, an info string and a list of DataBean members, each with ids, names, a
 * photo and a mutable isselect flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageCommunityMemberAllOfBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int communityId;
        public int groupNum;
        public int id;
        public boolean isselect;
        public String realName;
        public int userId;
        public String userName;
        public String userPhoto;

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            // Treats both null and "" as missing, e.g. realName "" with userName "abc" returns
            // "abc"; if userName is also null the result is "".
            return realName == null || realName.equals("") ? getUserName() : realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
