/*
 * Combines one red envelope activity summary with its list of receipt records, under a status flag
 * and a message, and every field is public and read directly. The summary and each record both
 * carry activityId, but nothing here checks that they match.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class RedPacketHistortBean {
    /**
     * status : true
     * data : {"openRedEnvelope":{"activityId":24,"prizeNum":100,"state":"0","stateName":"进行中"},"openRedEnvelopeRecordList":[{"recordId":2,"activityId":24,"userId":246,"createTime":"2018-10-24","userName":"张三","redEnvelopeAmount":11.33},{"recordId":1,"activityId":24,"userId":246,"createTime":"2018-10-24","userName":"张三","redEnvelopeAmount":11}]}
     * info :
     */


    public boolean status;
    public DataBean data;
    public String info;

    public static class DataBean {
        /**
         * openRedEnvelope : {"activityId":24,"prizeNum":100,"state":"0","stateName":"进行中"}
         * openRedEnvelopeRecordList : [{"recordId":2,"activityId":24,"userId":246,"createTime":"2018-10-24","userName":"张三","redEnvelopeAmount":11.33},{"recordId":1,"activityId":24,"userId":246,"createTime":"2018-10-24","userName":"张三","redEnvelopeAmount":11}]
         */

        public OpenRedEnvelopeBean openRedEnvelope;
        /**
         * Null until assigned; each element is one receipt record.
         */
        public List<OpenRedEnvelopeRecordListBean> openRedEnvelopeRecordList;

        public static class OpenRedEnvelopeBean {
            /**
             * activityId : 24
             * prizeNum : 100
             * state : 0
             * stateName : 进行中
             */

            public int activityId;
            public int prizeNum;
            /**
             * A String here, so compare it against text such as "0", not a number.
             */
            public String state;
            public String stateName;
        }

        public static class OpenRedEnvelopeRecordListBean {
            /**
             * recordId : 2
             * activityId : 24
             * userId : 246
             * createTime : 2018-10-24
             * userName : 张三
             * redEnvelopeAmount : 11.33
             * state : 1 正常  2超过领取人数以红包返现
             */

            public int recordId;
            public int activityId;
            public int userId;
            public String createTime;
            public String userName;
            /**
             * A double, so a sum of several amounts can carry floating point rounding.
             */
            public double redEnvelopeAmount;
            /**
             * Also a String, compared as text against the codes listed above.
             */
            public String state;
        }
    }
}
