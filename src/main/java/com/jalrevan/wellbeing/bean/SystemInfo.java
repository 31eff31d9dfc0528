/*
 * Holds system settings: install paths and versions, email and telephone, share addresses, and
 * pid, sellerID and RSA key strings. The data field holds a list of SystemInfo, so one instance
 * can act as an envelope whose entries are setting records. Getters for the install path, system
 * version, email, pid, sellerID, both RSA keys and the iOS share address return "" for null.
 * Getters for systemInfoId, aboutUsImage, telephone, the seller fields and androidShareUri return
 * the stored value, null included.
 */
package com.jalrevan.wellbeing.bean;

import java.util.List;

public class SystemInfo extends BaseBean {
    /**
     * 软件安装地址
     */
    private String installPathForAndroid;
    /**
     * 系统版本
     */
    private String systemVersionForAndroid;
    /**
     * 邮箱
     */
    public String email;
    private String pid;
    private String sellerID;
    private String rsaPrivateKey;
    private String rsaPublicKey;
    /**
     * ios分享地址
     */
    private String iosShareUri;

    public String getIosShareUri() {
        // An unset iOS share address reads as "", while getAndroidShareUri returns null in the
        // same case.
        return iosShareUri == null ? "" : iosShareUri;
    }

    public void setIosShareUri(String iosShareUri) {
        this.iosShareUri = iosShareUri;
    }

    public String getRsaPrivateKey() {
        // Returns "" when unset, so this getter alone cannot tell a missing value from an empty
        // one.
        return rsaPrivateKey == null ? "" : rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey == null ? "" : rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public String getSellerID() {
        return sellerID == null ? "" : sellerID;
    }

    public void setSellerID(String sellerID) {
        this.sellerID = sellerID;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getInstallPathForAndroid() {
        return installPathForAndroid == null ? "" : installPathForAndroid;
    }

    public void setInstallPathForAndroid(String installPathForAndroid) {
        this.installPathForAndroid = installPathForAndroid;
    }

    public String getSystemVersionForAndroid() {
        return systemVersionForAndroid == null ? "" : systemVersionForAndroid;
    }

    public void setSystemVersionForAndroid(String systemVersionForAndroid) {
        this.systemVersionForAndroid = systemVersionForAndroid;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Prints only systemInfoId, aboutUsImage, telephone, the two seller fields,
        // androidShareUri and data. The install path, system version, email, pid, sellerID, RSA
        // key and iOS fields are left out. Printing data calls each entry's own toString.
        return "SystemInfo{" +
                "systemInfoId='" + systemInfoId + '\'' +
                ", aboutUsImage='" + aboutUsImage + '\'' +
                ", telephone='" + telephone + '\'' +
                ", sellerInstallPathForAndroid='" + sellerInstallPathForAndroid + '\'' +
                ", sellerVersionForAndroid='" + sellerVersionForAndroid + '\'' +
                ", androidShareUri='" + androidShareUri + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared after toString; their position has no effect on it or on the accessors below.
     */
    private String systemInfoId;
    private String aboutUsImage;
    private String telephone;
    private String sellerInstallPathForAndroid;
    private String sellerVersionForAndroid;
    private String androidShareUri;

    public String getSystemInfoId() {
        return systemInfoId;
    }

    public void setSystemInfoId(String systemInfoId) {
        this.systemInfoId = systemInfoId;
    }

    public String getAboutUsImage() {
        return aboutUsImage;
    }

    public void setAboutUsImage(String aboutUsImage) {
        this.aboutUsImage = aboutUsImage;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSellerInstallPathForAndroid() {
        return sellerInstallPathForAndroid;
    }

    public void setSellerInstallPathForAndroid(String sellerInstallPathForAndroid) {
        this.sellerInstallPathForAndroid = sellerInstallPathForAndroid;
    }

    public String getSellerVersionForAndroid() {
        return sellerVersionForAndroid;
    }

    public void setSellerVersionForAndroid(String sellerVersionForAndroid) {
        this.sellerVersionForAndroid = sellerVersionForAndroid;
    }

    public String getAndroidShareUri() {
        return androidShareUri;
    }

    public void setAndroidShareUri(String androidShareUri) {
        this.androidShareUri = androidShareUri;
    }

    /**
     * Each entry is a full SystemInfo, so an entry can carry its own data list in turn.
     */
    private List<SystemInfo> data;


    public List<SystemInfo> getData() {
        return data;
    }

    public void setData(List<SystemInfo> data) {
        this.data = data;
    }

}
