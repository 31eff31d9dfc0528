/*
 * Holds a response of info, status and a list of Data entries, each describing one posted item. An
 * entry has a title, content, the author's name, id and photo, a background id and image, two type
 * ids, a time string and a set of int fields. The int fields come in separate pairs such as
 * praiseNum and praise, and collectNum and collect, along with attention, attentionId, isjubao and
 * isdel. Every field is private, and each getter and setter stores or returns its value unchanged.
 * Both classes implement Serializable, so the graph serializes as long as the runtime List in data
 * does too.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class OpusDynaBean implements Serializable {

    private String info;
    private boolean status;
    private List<Data> data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The boolean getter uses the get prefix rather than is; accessor-based naming still sees a
     * property called status.
     */
    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes show in this
     * bean; the result is null until setData is called.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * One posted item. Fields and accessors are interleaved, and that order has no effect on how
     * they work.
     */
    public static class Data implements Serializable {

        private int backGroundId;
        public String getBackGroundImg() {
            return backGroundImg;
        }

        public void setBackGroundImg(String backGroundImg) {
            this.backGroundImg = backGroundImg;
        }

        private String backGroundImg;
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        private String nickName;
        /**
         * praiseNum is its own field apart from praise; setting one never updates the other.
         */
        private int praiseNum;
        private int collectNum;
        /**
         * collectNum is separate from collect, and each pair of accessors touches only its own
         * field.
         */
        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        private String content;
        private String title;
        private String userName;
        private int userId;
        private int typeTwoId;
        /**
         * attentionId and attention are separate ints, both 0 until set.
         */
        private int attentionId;

        private int typeOneId;

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        private String userPhoto;

        public int getIsjubao() {
            return isjubao;
        }

        public void setIsjubao(int isjubao) {
            this.isjubao = isjubao;
        }

        /**
         * Int code returned as stored; nothing here limits its values.
         */
        private int isjubao;

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getCollect() {
            return collect;
        }

        private int collect;

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getPraise() {
            return praise;
        }

        private int praise;
        private int commentNum;
        private int attention;
        private int lookNum;
        /**
         * Int flag stored as given, with no range check.
         */
        private int isdel;
        private int id;
        /**
         * Time kept as text and never parsed in this class.
         */
        private String ctime;

        public void setBackGroundId(int backGroundId) {
            this.backGroundId = backGroundId;
        }

        public int getBackGroundId() {
            return backGroundId;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setTypeTwoId(int typeTwoId) {
            this.typeTwoId = typeTwoId;
        }

        public int getTypeTwoId() {
            return typeTwoId;
        }

        public void setAttentionId(int attentionId) {
            this.attentionId = attentionId;
        }

        public int getAttentionId() {
            return attentionId;
        }

        public void setTypeOneId(int typeOneId) {
            this.typeOneId = typeOneId;
        }

        public int getTypeOneId() {
            return typeOneId;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getAttention() {
            return attention;
        }

        public void setLookNum(int lookNum) {
            this.lookNum = lookNum;
        }

        public int getLookNum() {
            return lookNum;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Int id, 0 until set.
         */
        public int getId() {
            return id;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
