/*
 * Holds a status flag, an info string and a list of DataBean groups, each with ids, a groupNum, a
 * name, desc1 and a towerNum string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageCommunityGroupsBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int communityId;
        public String desc1;
        public String groupId;
        public int groupNum;
        public int id;
        public String name;
        public String towerNum;
    }
}
