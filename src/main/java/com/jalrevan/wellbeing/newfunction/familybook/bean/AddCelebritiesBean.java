/*
 * Holds the reply to an add request as plain get/set fields whose names match the keys of the
 * sample response in the class comment: a status flag, an info message and one Data record.
 * Nothing is validated or computed, and each getter returns exactly what was last set. Unset
 * strings and data therefore read as null, and unset numbers read as 0.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

public class AddCelebritiesBean {


    /**
     * status : true
     * info : 添加成功
     * data : {"id":"27dfaec6-eec4-432f-99c6-2c841f29d6cc","jiazuId":100011,"name":"sampleuser70","img":"upload/img/boy.png","introductory":"来自苹果手机的测试","introductoryTwo":"第一次出来体验下","isdel":0,"ctime":"2017-05-25 11:31:12","utime":"2017-05-25 11:31:12","birth":"2017-05-25 11:31:12","die":"2017-05-25 11:31:12"}
     */

    private boolean status;
    private String info;
    /**
     * This is null whenever the response carried no data object or nothing has set it, so callers
     * must check it before reading the nested fields.
     */
    private Data data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is static, so it can be created on its own without an enclosing AddCelebritiesBean
     * instance.
     */
    public static class Data {
        /**
         * id : 27dfaec6-eec4-432f-99c6-2c841f29d6cc
         * jiazuId : 100011
         * name : sampleuser70
         * img : upload/img/boy.png
         * introductory : 来自苹果手机的测试
         * introductoryTwo : 第一次出来体验下
         * isdel : 0
         * ctime : 2017-05-25 11:31:12
         * utime : 2017-05-25 11:31:12
         * birth : 2017-05-25 11:31:12
         * die : 2017-05-25 11:31:12
         */

        private String id;
        /**
         * The value is stored as an int, so an absent value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int jiazuId;
        private String name;
        private String img;
        private String introductory;
        private String introductoryTwo;
        private int isdel;
        /**
         * The time fields ctime, utime, birth and die are kept as strings exactly as received. No
         * date parsing or format check happens here.
         */
        private String ctime;
        private String utime;
        private String birth;
        private String die;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setJiazuId(int jiazuId) {
            this.jiazuId = jiazuId;
        }

        public int getJiazuId() {
            return jiazuId;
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

        public void setIntroductoryTwo(String introductoryTwo) {
            this.introductoryTwo = introductoryTwo;
        }

        public String getIntroductoryTwo() {
            return introductoryTwo;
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
    }
}
