/*
 * Combines one GiveCoinBean with a list of give-coin records under a status flag and info text.
 * The GiveCoinBean describes an activity through its content, an image, a state code and that
 * state's display name. Each record carries its amounts as doubles and links to an activity
 * through activityId.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class FuluCoinHistoryBean {

    public String info;
    public DataBean data;
    public boolean status;

    public static class DataBean {

        public GiveCoinBean giveCoin;
        public List<GiveCoinRecordListBean> giveCoinRecordList;

        public static class GiveCoinBean {

            public String activityContent;
            public int activityId;
            public String contentImage;
            public String state;
            public String stateName;
        }

        public static class GiveCoinRecordListBean {

            public int activityId;
            public String createTime;
            public double changeNum;
            public double useAmount;
            public int recordId;
            public double giveNum;
            public int userId;
            public String userName;
        }
    }
}
