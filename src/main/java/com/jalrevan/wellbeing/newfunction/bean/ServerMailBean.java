/*
 * Represents a sectioned-list row that is either a header with a title or a DataBean holding a
 * state int, a name and a phone string, with a sortLetters string that only its setter fills.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ServerMailBean extends SectionEntity<ServerMailBean.DataBean> {
    //创建字符串
    private String sortLetters;

    //分组头的构造函数
    public ServerMailBean(boolean isHeader, String header) {
        // This header path takes no DataBean.
        super(isHeader, header);
    }

    public ServerMailBean(DataBean dataBean) {
        super(dataBean);
    }


    //提供get、set方法
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public static class DataBean  {

        /**
         * state : 好友关系
         * userName : 好友姓名
         * userPhone : 好友电话
         */

        private int state;
        private String userName;
        private String userPhone;


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            // A null phone or name is returned as "", so text views can be filled without null
            // checks.
            return userPhone == null ? "" : userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
