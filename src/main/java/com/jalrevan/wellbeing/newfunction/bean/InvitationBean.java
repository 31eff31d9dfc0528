/*
 * Public-field holder of a status flag, info text and a payload with a share count and a list of
 * shared-user rows.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class InvitationBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {

        /**
         * A separate int, not computed from shareList.size(), so the two values can differ.
         */
        public int shareCount;
        public List<DataList> shareList;

        public static class DataList{
            public String createTime;
            public int shareRecordId;
            public int shareUserId;
            public String userAccount;
            public int userId;
            public String userName;
            public String userPhoto;
            public String userTel;
        }
    }
}
