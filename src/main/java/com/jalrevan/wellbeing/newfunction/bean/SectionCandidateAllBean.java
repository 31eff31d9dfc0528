/*
 * Models rows of a sectioned list: each instance is either a group header with a title string or a
 * data row wrapping one DataBean with a member's name, photo, state, id, group order and tower
 * label. The section base class holds the header flag, title and payload, and this class adds a
 * sortLetters string that is filled only through its setter.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionCandidateAllBean extends SectionEntity<SectionCandidateAllBean.DataBean> {
    //创建字符串
    private String sortLetters;

    //分组头的构造函数
    public SectionCandidateAllBean(boolean isHeader, String header) {
        // This header path takes no DataBean; the flag and title go straight to the base class.
        super(isHeader, header);
    }

    public SectionCandidateAllBean(SectionCandidateAllBean.DataBean dataBean) {
        // The data-row path, where the DataBean becomes the row payload.
        super(dataBean);
    }


    //提供get、set方法
    public String getSortLetters() {
        // Neither constructor assigns sortLetters, so this returns null until setSortLetters runs;
        // there is no empty-string fallback here, unlike the DataBean getters.
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public static class DataBean {

        /**
         * groupTowerNum : 楼号名称
         * state : 用户关系
         * userName : 用户姓名
         * userPhoto : 用户头像
         * groupNum : 群成员排序
         * userId : 用户id
         */

        private int groupNum;
        private String groupTowerNum;
        private int state;
        private String userName;
        private String userPhoto;
        private int userId;


        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public String getGroupTowerNum() {
            // Null becomes "", so a missing groupTowerNum, userName or userPhoto binds as empty
            // text, while int fields read 0 when never set.
            return groupTowerNum == null ? "" : groupTowerNum;
        }

        public void setGroupTowerNum(String groupTowerNum) {
            this.groupTowerNum = groupTowerNum;
        }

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
