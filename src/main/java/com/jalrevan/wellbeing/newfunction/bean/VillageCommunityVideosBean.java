/*
 * Holds a reply that lists a community's videos. Each DataBean pairs the uploader's name and photo
 * with the video address, text, counts and times. All accessors are plain reads and writes with no
 * trimming or null defaults. The int fields therefore read 0 and the Strings read null when a
 * value was never set.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageCommunityVideosBean {

    public String info;
    public boolean status;
    /**
     * One element per video; the list stays null when never assigned.
     */
    public List<DataBean> data;

    /**
     * One video entry; its accessors add no checks, so callers must handle null Strings
     * themselves.
     */
    public static class DataBean {

        private String userPhoto;
        private String userName;
        private String text;
        /**
         * The video location is kept exactly as received; nothing here checks or resolves it.
         */
        private String videoAddress;
        private String realName;
        private int communityId;
        private int isdel;
        /**
         * Plain counters that default to 0; nothing here links num to size or checks their range.
         */
        private int num;
        private int size;
        /**
         * Both times are unparsed text; ordering videos by them needs parsing elsewhere.
         */
        private String ctime;
        private int id;
        private int userId;
        private int type;
        private String utime;

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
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

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            // Returns null when no real name was set; unlike some other beans in this package,
            // there is no fallback to userName.
            return realName;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }
    }
}
