/*
 * Lists join records with ids, a join type, the joining user's name, phone and photo, and a time.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * 家族加入
 */
public class FindJoinJiaZuListBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public int recordId;
        public int joinType;
        public String createTime;               //时间
        public int jiazuId;                     //家族id
        /**
         * This status is an int on each record, separate from the boolean status of the whole
         * bean.
         */
        public int status;
        public int joinUserId;
        public String joinUserName;             //用户名
        public String joinUserTel;              //电话
        public String userPhoto;                 //头像
    }
}
