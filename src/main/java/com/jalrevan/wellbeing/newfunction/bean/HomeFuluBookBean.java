/*
 * Public-field holder of a status flag, info text and a list of posts, each with content, image
 * strings, counters and nested like and comment lists.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HomeFuluBookBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int dynaId;
        public int userId;
        public String dynaContext;
        public String createDatetime;
        public int shareCount;
        public List<String> itemImages;
        /**
         * count, ispraise and pingluncount are plain ints stored as received; nothing here derives
         * them from the sizes of praise or pinglun.
         */
        public int count;
        public int ispraise;
        public int pingluncount;
        public List<PraiseBean> praise;
        public List<PinglunBean> pinglun;

        public static class PraiseBean {

            public int commentId;
            public String nickName;
            public int userId;
            public String userName;
            public int dynaId;
            public String createDatetime;
        }

        /**
         * A comment row names both its writer (userId, userName, nickName) and its target
         * (toUserId, toUserName, tonickName); it matches HomeFuluYunBean's PinglunBean field for
         * field, but the two are distinct types and cannot be assigned to each other.
         */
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
    }
}
