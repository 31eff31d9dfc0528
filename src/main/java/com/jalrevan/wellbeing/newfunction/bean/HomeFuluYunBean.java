/*
 * Public-field holder of a status flag, info text and a list of posts with content, image strings,
 * counters and nested comment and like lists, laid out like HomeFuluBookBean.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HomeFuluYunBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int dynaId;
        public int userId;
        public String dynaContext;
        public String createDatetime;
        public int shareCount;
        /**
         * count, ispraise and pingluncount are independent ints; none is computed from pinglun or
         * praise, so they can disagree with the list sizes.
         */
        public int count;
        public int ispraise;
        public int pingluncount;
        public List<String> itemImages;
        public List<PinglunBean> pinglun;
        public List<PraiseBean> praise;

        public static class PinglunBean {

            public int commentId;
            public String commentTime;
            public String commentContent;
            public String nickName;
            public int userId;
            public String tonickName;
            public int toUserId;
            public String userName;
            public String toUserName;
            public int dynaId;
        }

        /**
         * Matches HomeFuluBookBean.PraiseBean field for field yet is a separate type, so a list of
         * one cannot be passed where a list of the other is expected.
         */
        public static class PraiseBean {

            public int commentId;
            public String nickName;
            public int userId;
            public String userName;
            public int dynaId;
            public String createDatetime;
        }
    }
}
