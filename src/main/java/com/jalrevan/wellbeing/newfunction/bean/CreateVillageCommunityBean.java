/*
 * Holds a status flag, an info string and one DataBean describing a community record: proposer,
 * name, address and region strings, counts, coordinates, grade and fortune values, and time
 * strings. Every String setter except setGradeName trims its argument and passes null through
 * unchanged, so stored text has no surrounding whitespace. Numeric fields use wrapper types, so a
 * value left unset reads as null rather than 0. Neither class implements Serializable.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class CreateVillageCommunityBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {

        private static final long serialVersionUID = 1L;

        /**
         * Integer rather than int, so an unset id is null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;

        private String proposerUserName;//推举人姓名

        private String proposerPhone;//推举人电话

        private String communityName;//社区名称

        private String communityAddress;//详细地址

        private String communityProvince;//省份区划

        private String communityCity;//城市区划

        private String communityArea;//区县区划

        private String communityTown;//乡镇区划

        private String communityVillage;//村居区划

        private String communityPhone;//社区电话

        private Integer communityGroupNum;//社区群数量

        private Integer userGroupNum;//用户群数量

        /**
         * A String, although communityGroupNum and userGroupNum beside it are Integer. It is
         * trimmed on set, so Integer.parseInt on a stored " 12 " yields 12, while a non-numeric
         * value throws NumberFormatException.
         */
        private String userGroupTowerNum;//用户塔群数量

        private String communityIntro;//社区介绍

        private String communityStyle;//社区风格

        private String communityEntrust;//是否托管

        /**
         * longitude and latitude are Strings trimmed on set, so numeric use needs
         * Double.parseDouble, which throws NumberFormatException on non-numeric text.
         */
        private String longitude;//经度

        private String latitude;//纬度

        private Integer isdel;//是否删除

        private String ctime;//创建时间

        private String utime;//更新时间

        private Integer userId;//申请人id

        private Integer type;//类型

        private Integer peopleNum;//人脉

        private Integer grade;//等级

        private Integer contribution;//贡献值

        /**
         * The one String field whose setter does not trim, so surrounding spaces are kept.
         */
        private String gradeName;//社区等级名称

        /**
         * A Double wrapper that is null when never set, so arithmetic on getTotalFortune() needs a
         * null check to avoid NullPointerException on unboxing.
         */
        private Double totalFortune;

        /**
         * An Integer that is null until set. Compare it with equals after a null check, because ==
         * between two Integer objects compares identity, and for values outside the cached range
         * such as 128 two equal values can be different objects.
         */
        private Integer checkStatus;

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
            // Trims before storing, so " abc " becomes "abc". A null argument is kept as null
            // instead of throwing, because calling trim on null would raise NullPointerException.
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
            // Follows the same trim-and-null rule as the other String setters; a name made only of
            // spaces becomes a string of length 0, not null.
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
            // Stored as given with no range check, so negative or null counts are accepted.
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
            // ctime and utime are trimmed as well, so a value with a trailing newline loses it
            // before storage.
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

        /**
         * contribution is Integer while totalFortune is Double, so combining them requires
         * unboxing both, and either may be null.
         */
        public void setContribution(Integer contribution) {
            this.contribution = contribution;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            // Stores the argument as given without trimming, unlike every other String setter
            // here.
            this.gradeName = gradeName;
        }

        /**
         * A static accessor that returns the constant 1L and does not depend on any instance.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }
}
