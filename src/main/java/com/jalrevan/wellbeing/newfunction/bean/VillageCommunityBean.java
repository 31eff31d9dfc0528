/*
 * Data holder for a community record: a status flag, an info string and a DataBean that pairs one
 * VillageDataBean named creat with a list named add. Every class here implements Serializable, so
 * the whole tree can go through Java object serialization as long as the List instance held in add
 * is itself serializable. VillageDataBean keeps its fields private behind getters and setters;
 * most String setters trim their input, and only two getters replace null with an empty string, so
 * callers must still expect null from the rest.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 村委小区信息
 */
public class VillageCommunityBean implements Serializable {

    /**
     * Public fields with no defaults: data and info start null and status starts false until
     * something assigns them.
     */
    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean implements Serializable {
        /**
         * creat is a single record while add is a list; both start null, so read them with null
         * checks.
         */
        public VillageDataBean creat;
        public List<VillageDataBean> add;


        /**
         * Mixes boxed and primitive fields: the Integer and Double fields start null and can hold
         * null, while the int fields start at 0 and cannot tell a missing value from zero.
         */
        public static class VillageDataBean implements Serializable {

            /**
             * Fixed stream version for Java serialization; changing it makes bytes written with
             * the old value fail to deserialize with InvalidClassException.
             */
            private static final long serialVersionUID = 1L;

            private String checkRemark;
            /**
             * checkStatus is a boxed Integer; a missing value stays null instead of defaulting to
             * 0.
             */
            private Integer checkStatus;
            private String cid;
            private String communityAddress;
            private String communityArea;
            private String communityCity;
            private String communityEntrust;
            private Integer communityGroupNum;
            private String communityIntro;
            private String communityName;
            private String communityPhone;
            private String communityProvince;
            private String communityStyle;
            private String communityTown;
            private String communityVillage;

            private Integer contribution;
            /**
             * creatType, isAdmin, isShow and ishouse are the only primitive int fields, so their
             * getters never return null.
             */
            private int creatType;
            private String ctime;

            private Integer grade;
            private Integer id;
            private int isAdmin;
            private int isShow;

            private Integer isdel;
            private int ishouse;
            private String latitude;
            private String longitude;

            private Integer peopleNum;
            private String proposerPhone;
            private String proposerUserName;

            /**
             * totalFortune and totalMoney are Doubles, so they can be null and, being binary
             * floating point, may not hold decimal amounts exactly.
             */
            private Double totalFortune;
            private Double totalMoney;
            private Integer type;

            private Integer userGroupNum;
            private String userGroupTowerNum;

            private Integer userId;
            private String utime;
            private String gradeName;


            /**
             * Returns an empty string in place of null; getCheckRemark does the same, while the
             * other String getters return the stored value, null included.
             */
            public String getCid() {
                return cid == null ? "" : cid;
            }

            /**
             * Stores the value as given, without trimming, unlike most String setters here.
             */
            public void setCid(String cid) {
                this.cid = cid;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getCreatType() {
                return creatType;
            }

            public void setCreatType(int creatType) {
                this.creatType = creatType;
            }

            /**
             * Returns the boxed Double, which may be null; unboxing it into a double then throws
             * NullPointerException.
             */
            public Double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(Double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getCheckRemark() {
                return checkRemark == null ? "" : checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            /**
             * ishouse is an int, so an absent value reads as 0.
             */
            public int getIshouse() {
                return ishouse;
            }

            public void setIshouse(int ishouse) {
                this.ishouse = ishouse;
            }

            public int getIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(int isAdmin) {
                this.isAdmin = isAdmin;
            }

            /**
             * Returns a boxed Integer that may be null; unbox only after a null check.
             */
            public Integer getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(Integer checkStatus) {
                this.checkStatus = checkStatus;
            }

            public Double getTotalFortune() {
                return totalFortune;
            }

            public void setTotalFortune(Double totalFortune) {
                this.totalFortune = totalFortune;
            }

            /**
             * id is an Integer, so an unset record reports null here rather than 0.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getProposerUserName() {
                return proposerUserName;
            }

            /**
             * Trims before storing and keeps null as null, e.g. "  A1  " is stored as "A1" and "
             * " becomes an empty string.
             */
            public void setProposerUserName(String proposerUserName) {
                this.proposerUserName = proposerUserName == null ? null : proposerUserName.trim();
            }

            public String getProposerPhone() {
                return proposerPhone;
            }

            public void setProposerPhone(String proposerPhone) {
                this.proposerPhone = proposerPhone == null ? null : proposerPhone.trim();
            }

            /**
             * Returns the stored value, which is already trimmed if it came through
             * setCommunityName, and null if never set.
             */
            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName == null ? null : communityName.trim();
            }

            public String getCommunityAddress() {
                return communityAddress;
            }

            /**
             * Same trim rule as the other address setters: null stays null and surrounding
             * whitespace is dropped.
             */
            public void setCommunityAddress(String communityAddress) {
                this.communityAddress = communityAddress == null ? null : communityAddress.trim();
            }

            public String getCommunityProvince() {
                return communityProvince;
            }

            public void setCommunityProvince(String communityProvince) {
                this.communityProvince = communityProvince == null ? null : communityProvince.trim();
            }

            public String getCommunityCity() {
                return communityCity;
            }

            public void setCommunityCity(String communityCity) {
                this.communityCity = communityCity == null ? null : communityCity.trim();
            }

            public String getCommunityArea() {
                return communityArea;
            }

            public void setCommunityArea(String communityArea) {
                this.communityArea = communityArea == null ? null : communityArea.trim();
            }

            public String getCommunityTown() {
                return communityTown;
            }

            public void setCommunityTown(String communityTown) {
                this.communityTown = communityTown == null ? null : communityTown.trim();
            }

            public String getCommunityVillage() {
                return communityVillage;
            }

            public void setCommunityVillage(String communityVillage) {
                this.communityVillage = communityVillage == null ? null : communityVillage.trim();
            }

            public String getCommunityPhone() {
                return communityPhone;
            }

            public void setCommunityPhone(String communityPhone) {
                this.communityPhone = communityPhone == null ? null : communityPhone.trim();
            }

            /**
             * Boxed, so the value can be null when no count was set.
             */
            public Integer getCommunityGroupNum() {
                return communityGroupNum;
            }

            public void setCommunityGroupNum(Integer communityGroupNum) {
                this.communityGroupNum = communityGroupNum;
            }

            public Integer getUserGroupNum() {
                return userGroupNum;
            }

            public void setUserGroupNum(Integer userGroupNum) {
                this.userGroupNum = userGroupNum;
            }

            public String getUserGroupTowerNum() {
                return userGroupTowerNum;
            }

            /**
             * userGroupTowerNum is text, not a number, and is trimmed like the other String
             * fields.
             */
            public void setUserGroupTowerNum(String userGroupTowerNum) {
                this.userGroupTowerNum = userGroupTowerNum == null ? null : userGroupTowerNum.trim();
            }

            public String getCommunityIntro() {
                return communityIntro;
            }

            public void setCommunityIntro(String communityIntro) {
                this.communityIntro = communityIntro == null ? null : communityIntro.trim();
            }

            public String getCommunityStyle() {
                return communityStyle;
            }

            public void setCommunityStyle(String communityStyle) {
                this.communityStyle = communityStyle == null ? null : communityStyle.trim();
            }

            public String getCommunityEntrust() {
                return communityEntrust;
            }

            public void setCommunityEntrust(String communityEntrust) {
                this.communityEntrust = communityEntrust == null ? null : communityEntrust.trim();
            }

            public String getLongitude() {
                return longitude;
            }

            /**
             * Longitude and latitude are kept as trimmed strings; turning them into numbers is up
             * to callers, and a null or empty value would fail Double.parseDouble.
             */
            public void setLongitude(String longitude) {
                this.longitude = longitude == null ? null : longitude.trim();
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude == null ? null : latitude.trim();
            }

            public Integer getIsdel() {
                return isdel;
            }

            public void setIsdel(Integer isdel) {
                this.isdel = isdel;
            }

            public String getCtime() {
                return ctime;
            }

            /**
             * ctime and utime are stored as trimmed strings with no format check.
             */
            public void setCtime(String ctime) {
                this.ctime = ctime == null ? null : ctime.trim();
            }

            public String getUtime() {
                return utime;
            }

            public void setUtime(String utime) {
                this.utime = utime == null ? null : utime.trim();
            }

            public Integer getUserId() {
                return userId;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getPeopleNum() {
                return peopleNum;
            }

            public void setPeopleNum(Integer peopleNum) {
                this.peopleNum = peopleNum;
            }

            public Integer getGrade() {
                return grade;
            }

            public void setGrade(Integer grade) {
                this.grade = grade;
            }

            public Integer getContribution() {
                return contribution;
            }

            public void setContribution(Integer contribution) {
                this.contribution = contribution;
            }

            /**
             * Returns gradeName unchanged, which may be null.
             */
            public String getGradeName() {
                return gradeName;
            }

            /**
             * Unlike the community setters, stores gradeName without trimming.
             */
            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            /**
             * Static accessor that always returns 1L, the serialVersionUID above.
             */
            public static long getSerialVersionUID() {
                return serialVersionUID;
            }
        }
    }
}
