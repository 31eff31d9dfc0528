/*
 * Holds a reply listing members, each with public fields for photo, ids, flags and names. The only
 * accessors are for userName and realName. getUserName turns null into "", and getRealName falls
 * back through it, so a display name read through the getters is never null.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageRetailInvestorsMemberBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String userPhoto;
        public int administration;
        /**
         * Per-row selection flag, false by default and set directly.
         */
        public boolean isselect;
        public int communityId;
        public int id;
        public int houseId;
        public int ishouse;
        public String userName;
        public int userId;
        public String realName;

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            // Example: realName null and userName null gives "", and realName null with userName
            // "u1" gives "u1". A non-null realName, even "", is returned unchanged.
            return realName == null ? getUserName() : realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }


}
