/*
 * Holds a ranking result as a three-level tree: an outer status flag, info text and a Data
 * payload, which carries a total count, one UserRanking record and a list of ListData rows. Every
 * field is private and reached only through its paired getter and setter, which store and return
 * values unchanged except for two UserRanking getters that turn a null name or photo into an empty
 * string. Nothing is computed or checked here, so whatever fills the tree decides whether
 * sumUserNum matches the list size or whether the rankings agree.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HappiestPeopleBean {

    private boolean status;
    private String info;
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
     * The list stays null until setList is called, so getList() on a fresh Data returns null
     * rather than an empty list.
     */
    public static class Data {

        private int sumUserNum;
        private UserRanking userRanking;
        private List<ListData> list;

        public void setSumUserNum(int sumUserNum) {
            this.sumUserNum = sumUserNum;
        }

        public int getSumUserNum() {
            return sumUserNum;
        }

        public void setUserRanking(UserRanking userRanking) {
            this.userRanking = userRanking;
        }

        public UserRanking getUserRanking() {
            return userRanking;
        }

        public void setList(List<ListData> list) {
            this.list = list;
        }

        public List<ListData> getList() {
            return list;
        }

        /**
         * Static nested, so it can be created without a Data instance; it holds the full record
         * for one user, including a row id, the isdel flag and two time values kept as text, not
         * parsed.
         */
        public static class UserRanking {
            /**
             * The explicit 0 matches the int default; a fresh UserRanking reports getRanking() ==
             * 0 until setRanking runs.
             */
            private int ranking=0;

            private int id;
            private int userId;
            private int happinessNum;
            private int isdel;
            private String ctime;
            private String utime;
            private String remark;
            private String userName;
            private String userPhoto;
            private int activityId;

            /**
             * Maps a null photo to "", so callers can use the result without a null check; a photo
             * set to "" also comes back as "".
             */
            public String getUserPhoto() {
                return userPhoto==null?"":userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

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

            public void setHappinessNum(int happinessNum) {
                this.happinessNum = happinessNum;
            }

            public int getHappinessNum() {
                return happinessNum;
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

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark() {
                return remark;
            }


            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getRanking() {
                return ranking;
            }

            /**
             * Same null-to-empty rule as getUserPhoto.
             */
            public String getUserName() {
                return userName==null?"":userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Not static, so each ListData is an inner instance bound to an enclosing Data, and code
         * outside Data must write data.new ListData() to build one; it repeats the lighter fields
         * of UserRanking.
         */
        public  class ListData {

            private int userId;
            private String userName;
            private String userPhoto;
            private int ranking;
            private int happinessNum;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            /**
             * Unlike UserRanking.getUserPhoto, this returns null as stored, and getUserName below
             * does the same.
             */
            public String getUserPhoto() {
                return userPhoto;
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

            public void setHappinessNum(int happinessNum) {
                this.happinessNum = happinessNum;
            }

            public int getHappinessNum() {
                return happinessNum;
            }
        }
    }
}
