/*
 * Holds a boolean status, an info string and a list of DataBean records, each with ids, text, a
 * level, a view count, an image string and two raw time strings. Only the nested DataBean
 * implements Serializable. The outer class does not, so the whole object cannot go through Java
 * serialization, while individual records can.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityNoticeBean {

    /**
     * The three outer fields are public and have no accessors, so callers read and write them
     * directly. data may be null or empty.
     */
    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * Plain accessors with no checks: string fields come back null and int fields come back 0 when
     * their setters were never called.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String text;
        private int level;
        private int isdel;
        private int lookNum;
        private String ctime;
        private String utime;
        private String img;
        private int communityId;
        private int adminUserId;

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public void setLookNum(int lookNum) {
            this.lookNum = lookNum;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setAdminUserId(int adminUserId) {
            this.adminUserId = adminUserId;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getLevel() {
            return level;
        }

        public int getIsdel() {
            return isdel;
        }

        public int getLookNum() {
            return lookNum;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getImg() {
            return img;
        }

        public int getCommunityId() {
            return communityId;
        }

        public int getAdminUserId() {
            return adminUserId;
        }
    }
}
