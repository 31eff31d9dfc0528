/*
 * Has the same sectioned-list row shape as the candidate variant: a header with a title, or a row
 * wrapping a DataBean of state, name, photo and id, plus a sortLetters string kept beside the base
 * class fields.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionMemberAllBean extends SectionEntity<SectionMemberAllBean.DataBean> {
    //创建字符串
    private String sortLetters;

    //分组头的构造函数
    public SectionMemberAllBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMemberAllBean(DataBean dataBean) {
        super(dataBean);
    }


    //提供get、set方法
    public String getSortLetters() {
        // Returns null until setSortLetters runs, since neither constructor assigns it.
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public static class DataBean {

        /**
         * state : 用户关系
         * userName : 用户姓名
         * userPhoto : 用户头像
         * userId : 用户id
         */

        private int state;
        private String userName;
        private String userPhoto;
        private int userId;



        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUserName() {
            // A null name or photo comes back as "", never null, while state and userId read 0 if
            // unset.
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto == null ? "" : userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
