/*
 * Holds a server reply that lists communities. The reply has a status flag, an info message and a
 * list of community records. Each DataBean record carries location, address, contact, grouping and
 * scoring values. Every String setter except setGradeName trims its input and keeps null as null,
 * so stored text has no outer whitespace. getCheckRemark is the only getter that turns a null into
 * an empty string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer reply: status reports success, info carries the message text, and data holds the records;
 * no field has an initial value, so each stays false or null until assigned.
 */
public class VillageCommunityOfLatLngBean implements Serializable {
    public String info;
    public boolean status;
    /**
     * Each element is one community record. The list is never created here, so callers must handle
     * null before iterating.
     */
    public List<DataBean> data;

    /**
     * One community record. Most numeric fields are boxed and can be null, while isAdmin and
     * ishouse are primitives that read 0 when never set.
     */
    public static class DataBean implements Serializable {
        /**
         * With an explicit id, Java serialization does not derive one from the class shape, so
         * adding fields later still lets older serialized records load.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Boxed ids and counts stay null when never set, so unboxing them into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String proposerUserName;
        private String proposerPhone;
        private String communityName;
        private String communityAddress;
        private String communityProvince;
        private String communityCity;
        private String communityArea;
        private String communityTown;
        private String communityVillage;
        private String communityPhone;
        private Integer communityGroupNum;
        private Integer userGroupNum;
        private String userGroupTowerNum;
        private String communityIntro;
        private String communityStyle;
        private String communityEntrust;
        /**
         * Coordinates are kept as text and must be parsed before any numeric use; the setters trim
         * them, so " 120.15 " is stored as "120.15".
         */
        private String longitude;
        private String latitude;
        private Integer isdel;
        /**
         * Creation and update times are kept as raw text, trimmed by their setters; nothing here
         * parses or checks their format.
         */
        private String ctime;
        private String utime;
        private Integer userId;
        private Integer type;
        private Integer grade;
        private Integer peopleNum;
        private Integer contribution;
        private String gradeName;
        /**
         * Primitive flags default to 0 and cannot be null, unlike the boxed fields above them.
         */
        private int isAdmin;
        private int ishouse;
        private Double totalFortune;//总分
        private Integer checkStatus;//0是未审核  1是已审核
        private String checkRemark;//申请资格未通过的备注
        /**
         * Nullable amount with a plain setter and getter; no rounding or defaulting happens here.
         */
        private Double totalMoney;

        public Double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Returns "" when no remark is stored so callers can show it directly, but the field
         * itself still holds null, and setCheckRemark stores its argument untouched.
         */
        public String getCheckRemark() {
            return checkRemark == null ? "" : checkRemark;
        }

        public void setCheckRemark(String checkRemark) {
            this.checkRemark = checkRemark;
        }

        /**
         * Plain accessor over the primitive flag; it returns 0 when no value was set.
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
         * May return null when the status was never set, which differs from both stored codes
         * described on the field.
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
            // Trims surrounding whitespace: "  Li " becomes "Li", a whitespace-only string becomes
            // "", and null stays null. The other String setters below follow the same rule.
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
            // Trimming keeps the stored text parseable, since leading or trailing spaces would
            // make a number parse fail.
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

        /**
         * Stores the deletion marker as given; no filtering of deleted records happens in this
         * class.
         */
        public void setIsdel(Integer isdel) {
            this.isdel = isdel;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            // Trims the timestamp text only; "2" and " 2 " end up equal, and no date check is
            // made.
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

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            // Unlike the other String setters, this one stores its argument without trimming.
            this.gradeName = gradeName;
        }

        /**
         * Static access to the fixed serialization id, always 1L.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }
}
