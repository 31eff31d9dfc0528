/*
 * Holds a status flag, an info string and a list of DataBean comment records. DataBean keeps its
 * values private behind getter and setter pairs that store and return them unchanged. It pairs
 * each author field with a target field: userId with toUserId, userName with toUserName and
 * nickName with toNickName.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class CommentOpusBean {

    public boolean status;
    public List<DataBean> data;
    public String info;

    /**
     * DataBean is an inner class, not a static nested one, so it can only be created through an
     * enclosing instance, as in outer.new DataBean(), and each record keeps a hidden reference to
     * that CommentOpusBean.
     */
    public class DataBean {
        private String nickName;
        private int productionId;
        private String ctime;
        private String toUserName;
        private int id;
        private String commentContent;
        private int isdel;
        private String userName;
        private String toNickName;
        private int userId;
        /**
         * Int ids read as 0 until set, so a toUserId of 0 cannot be told apart from one never
         * given.
         */
        private int toUserId;

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setProductionId(int productionId) {
            this.productionId = productionId;
        }

        public int getProductionId() {
            return productionId;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * The content is stored exactly as passed, with no trimming or length check.
         */
        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public int getToUserId() {
            return toUserId;
        }
    }

}
