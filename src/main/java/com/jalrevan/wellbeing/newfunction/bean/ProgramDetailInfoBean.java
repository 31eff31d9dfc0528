/*
 * Describes one activity in detail. An envelope with status, info and a Data object wraps the gift
 * and red bag counts, the list of joined users and an ActivityDetail record. Unlike most beans in
 * this package, the envelope keeps its fields private behind accessors. Every class in the graph
 * is Serializable, so a filled response can be serialized whole. No method transforms data; each
 * getter returns its field as stored, which is null for unset objects and strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class ProgramDetailInfoBean implements Serializable {

    /**
     * status : true
     * info : 返回活动详情成功
     */


    private boolean status;
    private String info;
    /**
     * Null until setData runs, and the detail and the list inside it can each be null too, so
     * reads need two levels of null checks.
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

    public static class Data implements Serializable {
        /**
         * giftNum : 0
         * redBagNum : 0
         * joinActivityInfo : []
         */

        private int giftNum;
        private int redBagNum;
        /**
         * Stays null until set and may also be empty, as in the sample. The getter returns the
         * stored reference, not a copy.
         */
        private List<JoinUser> joinActivityInfo;
        /**
         * Returns null from getActivityDetail until setActivityDetail runs.
         */
        private ActivityDetail activityDetail;

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setRedBagNum(int redBagNum) {
            this.redBagNum = redBagNum;
        }

        public int getRedBagNum() {
            return redBagNum;
        }

        public void setJoinActivityInfo(List<JoinUser> joinActivityInfo) {
            this.joinActivityInfo = joinActivityInfo;
        }

        public List<JoinUser> getJoinActivityInfo() {
            return joinActivityInfo;
        }

        public void setActivityDetail(ActivityDetail activityDetail) {
            this.activityDetail = activityDetail;
        }

        public ActivityDetail getActivityDetail() {
            return activityDetail;
        }
        /**
         * Public fields only. userSex is a String here while ActivityDetail.userSex is an int, so
         * code comparing the two must convert.
         */
        public static class JoinUser   implements Serializable{
            public String userName;
            public String userPhoto;
            public String userSex;
        }
        /**
         * Private fields with plain getters and setters. Times stay strings in the sample's
         * year-month-day hour:minute:second form and are never parsed here.
         */
        public static class ActivityDetail implements Serializable {
            /**
             * yujiJoinNum : 1
             * isdel : 0
             * stime : 2018-12-06 15:33:00
             * actTypeName : 旅游
             * ctime : 2018-12-04 15:30:30
             * isdraft : 1
             * joinNum : 1
             * isfinish : 0
             * jiaZuId : 1
             * userId : 144
             * actAddress : 2号楼
             * etime : 2018-12-05 15:33:00
             * id : 8
             * detailAddress : 三号楼02单元
             * actName : xiai
             * actDetail : <p>abcd</p>
             * actTypeId : 26
             * userSex : 1
             */

            private int yujiJoinNum;
            private int isdel;
            private String stime;
            private String actTypeName;
            private String ctime;
            /**
             * isdraft, isfinish and isdel are int flags, not booleans, and the class gives their
             * values no meaning.
             */
            private int isdraft;
            private int joinNum;
            private int isfinish;
            private int jiaZuId;
            /**
             * userName and actImg are fields that do not appear in the sample; they stay null when
             * unset.
             */
            private String userName;
            private int userId;
            private String actAddress;
            private String etime;
            private String actImg;
            private int id;
            private String detailAddress;
            private String actName;
            /**
             * Holds markup, as the paragraph tags in the sample show. It is stored and returned as
             * a raw string, so any rendering must handle the HTML.
             */
            private String actDetail;
            private int actTypeId;
            private int userSex;

            public void setYujiJoinNum(int yujiJoinNum) {
                this.yujiJoinNum = yujiJoinNum;
            }

            public int getYujiJoinNum() {
                return yujiJoinNum;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getStime() {
                return stime;
            }

            public void setActTypeName(String actTypeName) {
                this.actTypeName = actTypeName;
            }

            public String getActTypeName() {
                return actTypeName;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getCtime() {
                return ctime;
            }

            public void setIsdraft(int isdraft) {
                this.isdraft = isdraft;
            }

            public int getIsdraft() {
                return isdraft;
            }

            public void setJoinNum(int joinNum) {
                this.joinNum = joinNum;
            }

            public int getJoinNum() {
                return joinNum;
            }

            public void setIsfinish(int isfinish) {
                this.isfinish = isfinish;
            }

            public int getIsfinish() {
                return isfinish;
            }

            public void setJiaZuId(int jiaZuId) {
                this.jiaZuId = jiaZuId;
            }

            public int getJiaZuId() {
                return jiaZuId;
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

            public void setActAddress(String actAddress) {
                this.actAddress = actAddress;
            }

            public String getActAddress() {
                return actAddress;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getEtime() {
                return etime;
            }

            public void setActImg(String actImg) {
                this.actImg = actImg;
            }

            public String getActImg() {
                return actImg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public String getActName() {
                return actName;
            }

            public void setActDetail(String actDetail) {
                this.actDetail = actDetail;
            }

            public String getActDetail() {
                return actDetail;
            }

            public void setActTypeId(int actTypeId) {
                this.actTypeId = actTypeId;
            }

            public int getActTypeId() {
                return actTypeId;
            }

            public void setUserSex(int userSex) {
                this.userSex = userSex;
            }

            public int getUserSex() {
                return userSex;
            }
        }
    }
}
