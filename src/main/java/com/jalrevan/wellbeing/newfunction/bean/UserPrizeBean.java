/*
 * Maps a prize-list response: status, info and a list of prize records, each tying a user to an
 * activity and a gift, with recipient contact fields, delivery details, times and int flags. Both
 * classes implement Serializable, so a response can be passed whole as a Serializable extra,
 * provided the list inside is a serializable implementation. Every accessor copies its field
 * as-is, so Strings may come back null and ints read 0 when never set.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class UserPrizeBean implements Serializable {
    /**
     * status : true
     * info : 返回数据
     * data : [{"luckyId":1,"activityName":"活动","ctime":"2018-08-29 13:59:29","activityType":1,"isdel":0,"phone":"","name":"","activityId":1,"address":"","giftType":1,"userId":10257,"giftImg":"","expressMerchant":"","utime":"2018-08-29 13:59:32","giftName":"iPhoneX","expressNum":"","id":1,"remake":"","isget":0,"isDeliver":0}]
     */

    public boolean status;
    public String info;
    /**
     * This list stays null until assigned, so a response without data has no list to iterate.
     */
    public List<DataBean> data;

    /**
     * Serializable is declared here too, because without it, serializing the outer object would
     * fail at the first element of the list.
     */
    public static class DataBean implements Serializable{
        /**
         * luckyId : 1
         * activityName : 活动
         * ctime : 2018-08-29 13:59:29
         * activityType : 1
         * isdel : 0
         * phone :
         * name :
         * activityId : 1
         * address :
         * giftType : 1
         * userId : 10257
         * giftImg :
         * expressMerchant :
         * utime : 2018-08-29 13:59:32
         * giftName : iPhoneX
         * expressNum :
         * id : 1
         * remake :
         * isget : 0
         * isDeliver : 0
         */

        private int luckyId;
        private String activityName;
        private String ctime;
        private int activityType;
        private int isdel;
        /**
         * phone, name and address are empty in the sample and have no fallback, so their getters
         * can return either "" or null.
         */
        private String phone;
        private String name;
        private int activityId;
        private String address;
        private int giftType;
        private int userId;
        private String giftImg;
        /**
         * expressMerchant and expressNum are also empty in the sample, and no getter here checks
         * for that.
         */
        private String expressMerchant;
        private String utime;
        private String giftName;
        private String expressNum;
        private int id;
        private String remake;
        /**
         * isget, isDeliver and isdel are 0 in the sample, and this class gives their values no
         * meaning.
         */
        private int isget;
        private int isDeliver;

        /**
         * Accessors come in set/get pairs in a different order from the field list, and each pair
         * touches only its own field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setLuckyId(int luckyId) {
            this.luckyId = luckyId;
        }

        public int getLuckyId() {
            return luckyId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored name with no null check, unlike the Section beans' getters.
         */
        public String getName() {
            return name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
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

        public void setIsDeliver(int isDeliver) {
            this.isDeliver = isDeliver;
        }

        public int getIsDeliver() {
            return isDeliver;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public String getRemake() {
            return remake;
        }

        public void setExpressNum(String expressNum) {
            this.expressNum = expressNum;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public void setExpressMerchant(String expressMerchant) {
            this.expressMerchant = expressMerchant;
        }

        public String getExpressMerchant() {
            return expressMerchant;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftName() {
            // giftName is a plain string, while giftType and activityType are separate ints with
            // no lookup here.
            return giftName;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getGiftImg() {
            // giftImg holds whatever string the response sent, which is empty in the sample, and
            // no URL handling happens here.
            return giftImg;
        }

        public void setIsget(int isget) {
            this.isget = isget;
        }

        public int getIsget() {
            return isget;
        }
    }
}
