/*
 * Holds a lineage member reply made of a status flag, an info message, and data shaped as a list
 * of lists of Data records. Each Data record carries birthday, userName, userId and userPhoto
 * values, along with fatherName and motherName, fuId and muId, spouse name and birthday strings, a
 * houdaiUserName list and a lostDatetime string. All accessors are plain get/set with no null
 * fallback, unlike the list getters in FamilyBookCatalogAndBgBean.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

public class FamilyBookDetailsByCatalogOfLineAgeMemberBean {

    /**
     * data : [[{"birthday":"1950-03-21 00:00:00","fatherName":"赵甲","userPhoto":"upload/img/boy.png","motherName":"钱乙","memo":"钱乙","peiouuserNameBirthday":"1972-03-27 00:00:00","userName":"钱乙","userId":1007,"muId":1020,"fuId":1004,"houdaiUserName":[],"lostDatetime":"2015-03-21 00:00:00","peiouuserName":"赵甲"}]]
     * status : true
     * info : 查询成功
     */

    private boolean status;
    private String info;
    /**
     * The outer list holds groups, and each inner list holds that group's records; the sample has
     * one group of one record.
     */
    private List<List<Data>> data;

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

    public void setData(List<List<Data>> data) {
        this.data = data;
    }

    public List<List<Data>> getData() {
        // Returns the field as is, so it is null if never set. Iterate only after a null check.
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * bean. It can only be built with outer.new Data() or from inside an instance method. Neither
     * it nor the outer class implements Serializable, unlike the catalog beans.
     */
    public class Data {
        /**
         * birthday : 1950-03-21 00:00:00
         * fatherName : 赵甲
         * userPhoto : upload/img/boy.png
         * motherName : 钱乙
         * memo : 钱乙
         * peiouuserNameBirthday : 1972-03-27 00:00:00
         * userName : 钱乙
         * userId : 1007
         * muId : 1020
         * fuId : 1004
         * houdaiUserName : []
         * lostDatetime : 2015-03-21 00:00:00
         * peiouuserName : 赵甲
         */

        private String birthday;
        /**
         * fatherName and motherName are stored as text beside the ids fuId and muId; nothing here
         * keeps a name and an id in step.
         */
        private String fatherName;
        private String userPhoto;
        private String motherName;
        private String memo;
        private String peiouuserNameBirthday;
        private String userName;
        /**
         * userId, muId and fuId are ints, so a missing id reads as 0.
         */
        private int userId;
        private int muId;
        private int fuId;
        /**
         * This can be an empty list, as in the sample, or null if never set. getHoudaiUserName
         * returns it unchanged.
         */
        private List<String> houdaiUserName;
        /**
         * Time values such as birthday and lostDatetime are plain strings, and no parsing happens
         * here.
         */
        private String lostDatetime;
        private String peiouuserName;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setLostDatetime(String lostDatetime) {
            this.lostDatetime = lostDatetime;
        }

        public String getLostDatetime() {
            return lostDatetime;
        }

        public void setPeiouuserName(String peiouuserName) {
            this.peiouuserName = peiouuserName;
        }

        public String getPeiouuserName() {
            return peiouuserName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public String getMotherName() {
            return motherName;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMemo() {
            return memo;
        }

        public void setPeiouuserNameBirthday(String peiouuserNameBirthday) {
            this.peiouuserNameBirthday = peiouuserNameBirthday;
        }

        public String getPeiouuserNameBirthday() {
            return peiouuserNameBirthday;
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

        public void setMuId(int muId) {
            this.muId = muId;
        }

        public int getMuId() {
            return muId;
        }

        public void setFuId(int fuId) {
            this.fuId = fuId;
        }

        public int getFuId() {
            return fuId;
        }

        public void setHoudaiUserName(List<String> houdaiUserName) {
            this.houdaiUserName = houdaiUserName;
        }

        public List<String> getHoudaiUserName() {
            return houdaiUserName;
        }
    }
}
