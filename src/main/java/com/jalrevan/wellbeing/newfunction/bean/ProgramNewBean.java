/*
 * Wraps a list of activity records under a status flag and a message. Each DataBean keeps private
 * fields with plain getters and setters and no logic. A record carries three content strings,
 * three phone counters, an int status and state, start, end, create and update times as strings,
 * and a remark. Nothing here validates, parses or links the values, so derived figures such as
 * totals must be computed by callers.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ProgramNewBean {

    /**
     * status : true
     * data : [{"status":1,"phoneSumNum":0,"id":1,"activityContentTwo":"好","activityImg":"","activityName":"ceshi","utime":"2019-04-27 16:06:56","phoneAccumulateNum":0,"ctime":"2019-04-27 16:06:56","activityType":0,"state":0,"stime":"2019-04-27 16:06:56","phoneSendNum":1,"remark":"ceshi","isdel":0,"etime":"2019-04-27 16:06:56","activityContentOne":"是的","activityContentThree":"个"}]
     * info : 加载窗口成功
     */


    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * status : 1
         * phoneSumNum : 0
         * id : 1
         * activityContentTwo : 好
         * activityImg :
         * activityName : ceshi
         * utime : 2019-04-27 16:06:56
         * phoneAccumulateNum : 0
         * ctime : 2019-04-27 16:06:56
         * activityType : 0
         * state : 0
         * stime : 2019-04-27 16:06:56
         * phoneSendNum : 1
         * remark : ceshi
         * isdel : 0
         * etime : 2019-04-27 16:06:56
         * activityContentOne : 是的
         * activityContentThree : 个
         */

        private int status;
        /**
         * phoneSumNum, phoneAccumulateNum and phoneSendNum are stored separately; no getter sums
         * them or checks one against another.
         */
        private int phoneSumNum;
        private int id;
        /**
         * The three content parts, One, Two and Three, are declared out of order but are
         * independent strings returned as set.
         */
        private String activityContentTwo;
        /**
         * Can be an empty string, as in the sample, as well as null, so image loading has to
         * handle both.
         */
        private String activityImg;
        private String activityName;
        private String utime;
        private int phoneAccumulateNum;
        private String ctime;
        private int activityType;
        /**
         * state is a second int beside status, and the class does not relate the two.
         */
        private int state;
        /**
         * Times are strings in year-month-day hour:minute:second form; stime and etime are neither
         * parsed nor compared here.
         */
        private String stime;
        private int phoneSendNum;
        private String remark;
        private int isdel;
        private String etime;
        private String activityContentOne;
        private String activityContentThree;

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setPhoneSumNum(int phoneSumNum) {
            this.phoneSumNum = phoneSumNum;
        }

        public int getPhoneSumNum() {
            return phoneSumNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setActivityContentTwo(String activityContentTwo) {
            this.activityContentTwo = activityContentTwo;
        }

        public String getActivityContentTwo() {
            return activityContentTwo;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        public void setPhoneAccumulateNum(int phoneAccumulateNum) {
            this.phoneAccumulateNum = phoneAccumulateNum;
        }

        public int getPhoneAccumulateNum() {
            return phoneAccumulateNum;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getStime() {
            return stime;
        }

        public void setPhoneSendNum(int phoneSendNum) {
            this.phoneSendNum = phoneSendNum;
        }

        public int getPhoneSendNum() {
            return phoneSendNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getEtime() {
            return etime;
        }

        public void setActivityContentOne(String activityContentOne) {
            this.activityContentOne = activityContentOne;
        }

        public String getActivityContentOne() {
            return activityContentOne;
        }

        public void setActivityContentThree(String activityContentThree) {
            this.activityContentThree = activityContentThree;
        }

        public String getActivityContentThree() {
            return activityContentThree;
        }
    }
}
