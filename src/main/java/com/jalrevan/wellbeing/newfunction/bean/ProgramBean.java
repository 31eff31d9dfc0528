/*
 * Maps a list of activities under a status flag and a message. Each activity has a type, a numeric
 * state beside its text form stateName, timing strings and HTML content. All fields are public and
 * unprocessed.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ProgramBean {
    /**
     * status : true
     * info : 加载窗口成功
     */


    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * activityType : 2
         * createTime : 2018-08-07 18:10:06
         * state : -1
         * activityId : 2
         * activityEndTime : 2018-08-23 23:10:06
         * activityCoverImage :
         * activityStartTime : 2018-08-31 18:10:06
         * stateName : 未发布,待审核
         * activityContent : <p>梯度梯</p>
         * activityName : ttt
         */

        public int activityType;
        public String createTime;
        /**
         * state and stateName are independent fields; nothing keeps them in step, so changing one
         * does not update the other.
         */
        public int state;
        public int activityId;
        public String activityEndTime;
        public String activityCoverImage;
        public String activityStartTime;
        public String stateName;
        public String activityContent;
        public String activityName;
    }
}
