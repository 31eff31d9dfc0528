/*
 * Gathers the data for a village creation request and is Serializable: applicant, name, an address
 * split into province, city, area, town and village, region ids, group counts, coordinates and
 * review fields. Most String setters trim surrounding whitespace and pass null through unchanged,
 * while gradeName and the five region id setters store their input as given. The five region id
 * getters turn null into an empty string. All other getters return the stored value, which for the
 * Integer and Double fields can be null. Nothing here validates ranges or formats.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

import java.io.Serializable;

/**
 * 创建村落
 */
 
public class CreateVillageBean implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding or removing fields does not by itself make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an id that was never set stays null instead of 0; the same holds for the
     * other Integer fields and totalFortune.
     */
    private Integer id;

    private String proposerUserName;

    private String proposerPhone;

    private String communityName;

    private String communityAddress;

    private String communityProvince;//省

    private String communityCity;//市

    private String communityArea;//区

    private String communityTown;//乡镇

    private String communityVillage;//村

    /**
     * Starts as an empty string, but setCommunityStyle(null) replaces it with null, so callers
     * cannot count on a non-null value after that call.
     */
    private String communityStyle="";
    
    /**
     * The region ids are stored untrimmed and read back through getters that return "" for null.
     */
    private String provinceId;

    private String cityId;

    private String countyId;

    private String townId;

    private String villageId;
    
    private String communityPhone;

    /**
     * communityGroupNum and userGroupNum take any Integer, including null or a negative number; no
     * setter checks a count.
     */
    private Integer communityGroupNum;

    private Integer userGroupNum;

    /**
     * userGroupTowerNum is a String, unlike the two Integer group counts above it, and its setter
     * trims it.
     */
    private String userGroupTowerNum;

    private String communityIntro;

    private Integer contribution;

    private String gradeName;

    private String communityEntrust;

    private String longitude;

    private String latitude;

    private Integer isdel;

    private String ctime;

    private String utime;

    private Integer userId;

    private Integer type;

    private Integer peopleNum;

    private Integer grade;


    /**
     * creatType and addressId are primitive ints, so both read as 0 until set, and an unset value
     * cannot be told apart from an explicit 0.
     */
    private int creatType;

    /**
     * This getter comes before the addressId declaration; Java lets a method use a field declared
     * later in the class.
     */
    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    private int addressId;


    /**
     * 审核状态 1提交申请     2审核中     3通过        4不通过
     */
    private Integer checkStatus;

    /**
     * 总积分
     */
    private Double totalFortune;

    public int getCreatType() {
        return creatType;
    }

    public void setCreatType(int creatType) {
        this.creatType = creatType;
    }


    /**
     * Returns null when no status was set, so unboxing the result straight into an int would throw
     * NullPointerException.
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
        // Trims the input, so "  abc  " is stored as "abc" and a blank string becomes ""; null
        // stays null rather than becoming an empty string.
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
        // Coordinates are kept as trimmed strings and never parsed, so " 116.4 " is stored as
        // "116.4" and non-numeric text is accepted as well.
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
        // Timestamps are trimmed strings with no format check.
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
        // Unlike most String setters in this class, this one stores gradeName without trimming.
        this.gradeName = gradeName;
    }

    public String getProvinceId() {
        // Returns "" when provinceId is null; getCityId, getCountyId, getTownId and getVillageId
        // follow the same rule.
        if (provinceId==null){
            return "";
        }
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        // Stored as given, without the trim the community name and address setters apply, so
        // surrounding spaces reach getProvinceId unchanged.
        this.provinceId = provinceId;
    }

    public String getCityId() {
        if (cityId==null){
            return "";
        }
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        if (countyId==null){
            return "";
        }
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getTownId() {
        if (townId==null){
            return "";
        }
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getVillageId() {
        if (villageId==null){
            return "";
        }
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    /**
     * Exposes the fixed serialization version, which is always 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
