/*
 * Holds a list of community records under a status flag and info text. Each VillageDataBean keeps
 * its fields private. Most String setters trim the value and keep null as null, so stored text has
 * no leading or trailing blanks, and all getters but one hand the field back unchanged. Counts,
 * ids and totals use wrapper types that may be null, while isShow, creatType, isAdmin and ishouse
 * are plain ints that default to 0. Only the nested record implements Serializable; the outer list
 * holder does not.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class FindCommunityBean {

    public String info;
    public boolean status;
    public List<VillageDataBean> data;

    public static class VillageDataBean implements Serializable {
        /**
         * The fixed serialVersionUID keeps serialized records readable after fields are added or
         * removed; changing this number breaks that.
         */
        private static final long serialVersionUID = 1L;
        private String communityStyle;
        private Integer userId;
        private String communityCity;
        private String communityEntrust;
        private Integer grade;
        private Integer isdel;
        /**
         * creatType, isShow, isAdmin and ishouse are primitives, so a record that never set them
         * reads 0, unlike the Integer fields next to them, which read null.
         */
        private int creatType;
        private Integer id;
        private String proposerPhone;
        private String communityPhone;
        private String latitude;
        private int isShow;
        private Integer userGroupNum;
        private Integer communityGroupNum;
        private String checkRemark;
        private String gradeName;
        private Integer type;
        private String proposerUserName;
        private String utime;
        private String communityAddress;
        private int isAdmin;
        private Double totalFortune;
        private Integer checkStatus;
        private String communityName;
        private String communityArea;
        private String communityIntro;

        private String communityProvince;
        private Double totalMoney;
        private String communityVillage;
        private Integer peopleNum;
        private String communityTown;
        /**
         * userGroupTowerNum is a String and is trimmed on set, while the two group counts are
         * Integers.
         */
        private String userGroupTowerNum;
        private String longitude;
        private String ctime;
        private int ishouse;
        private Integer contribution;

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
         * Can return null; assigning the result to a double unboxes it and throws
         * NullPointerException when unset. The same holds for getTotalFortune and every Integer
         * getter below.
         */
        public Double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getCheckRemark() {
            // The only getter here that maps null to "", so callers can display the remark without
            // a null check.
            return checkRemark == null ? "" : checkRemark;
        }

        public void setCheckRemark(String checkRemark) {
            // Stores the remark untrimmed, unlike most String setters here; only setGradeName does
            // the same.
            this.checkRemark = checkRemark;
        }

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
         * Integer, so an unset status reads null; comparing it with == against another Integer
         * compares references, while equals or unboxing compares values.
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

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getProposerUserName() {
            return proposerUserName;
        }

        public void setProposerUserName(String proposerUserName) {
            // Trims before storing, so "  abc  " becomes "abc", and null stays null rather than
            // becoming "". String.trim strips only characters up to U+0020, so a full-width space
            // U+3000 at either end is kept.
            this.proposerUserName = proposerUserName == null ? null : proposerUserName.trim();
        }

        public String getProposerPhone() {
            return proposerPhone;
        }

        public void setProposerPhone(String proposerPhone) {
            this.proposerPhone = proposerPhone == null ? null : proposerPhone.trim();
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            // Same trim rule as the proposer setters: " X " is stored as "X", and an all-blank
            // string becomes the empty string.
            this.communityName = communityName == null ? null : communityName.trim();
        }

        public String getCommunityAddress() {
            return communityAddress;
        }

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

        public void setLongitude(String longitude) {
            // Coordinates stay strings and are trimmed like the other text, so "  116.4 " is
            // stored as "116.4"; nothing here parses or checks them as numbers.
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

        public void setCtime(String ctime) {
            // ctime and utime are trimmed strings; no date parsing or format check happens here.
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

        /**
         * contribution is an Integer, unlike the Double totals above, so it cannot hold fractional
         * values.
         */
        public Integer getContribution() {
            return contribution;
        }

        public void setContribution(Integer contribution) {
            this.contribution = contribution;
        }

        public String getGradeName() {
            return gradeName;
        }

        /**
         * Stored untrimmed, as with setCheckRemark, so blanks around the grade name are kept.
         */
        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        /**
         * Static accessor that returns the fixed 1L serialVersionUID; it reads no instance state.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }
}
