/*
 * Holds a status flag, an info string and a list of DataBean records, each tied to a community by
 * communityId and carrying a name, image, introductory text, birth and die strings and several int
 * flags. Every DataBean field is private and reached through a plain getter and setter pair that
 * neither trims nor replaces null, so String getters can return null and int getters return 0 when
 * nothing was set.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageCommunityCelebritiesBean {

    public String info;
    public boolean status;
    /**
     * data starts null until assigned.
     */
    public List<DataBean> data;

    public static class DataBean {

        private String birth;
        private int communityId;
        private String ctime;
        private String die;
        private int id;
        private String img;
        private String introductory;
        /**
         * isdel, isdie and isshow are ints, so the getters cannot distinguish an unset flag from
         * 0.
         */
        private int isdel;
        private int isdie;
        private int isshow;
        private String name;
        private String utime;

        /**
         * Setters store the argument directly with no validation, so a negative or duplicate id is
         * kept as is.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setIntroductory(String introductory) {
            this.introductory = introductory;
        }

        public String getIntroductory() {
            return introductory;
        }

        public void setIsdie(int isdie) {
            this.isdie = isdie;
        }

        public int getIsdie() {
            return isdie;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        /**
         * birth and die are stored as given strings with no date parsing or format check.
         */
        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getBirth() {
            return birth;
        }

        public void setDie(String die) {
            this.die = die;
        }

        public String getDie() {
            return die;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public int getIsshow() {
            return isshow;
        }
    }
}
