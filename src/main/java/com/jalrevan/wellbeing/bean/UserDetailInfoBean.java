/*
 * Holds a broad set of user fields in one mutable bean extending BaseBean: query values (page,
 * limit, key, order, start, end), three password strings, profile, location, relation ids and
 * identity state. Each private field has a plain setter and getter with no logic between them.
 * With no constructor declared, Java supplies a public no-arg one, so instances start empty and
 * are filled by setters. Unset ints read 0, doubles 0.0 and Strings null. The data field, declared
 * last, nests another UserDetailInfoBean.
 */
package com.jalrevan.wellbeing.bean;

public class UserDetailInfoBean extends BaseBean {
    /**
     * page and limit are stored apart from start and end. Nothing here derives one pair from the
     * other, so setting page leaves start unchanged.
     */
    private int page;

    private int limit;

    private String key;

    private String identity;

    private String order;

    private int start;

    /**
     * Like isIllegal, isReg, isLost, isPush and userStatus, this int flag reads 0 until set. A
     * fresh bean therefore cannot tell "not set" from an explicit 0.
     */
    private int logOut;

    private int end;

    private int isIllegal;

    private int userId;

    private String userTel;

    /**
     * userPwd, payPassword and oldPassword are three separate strings held exactly as given.
     * Setting one never changes another.
     */
    private String userPwd;

    private String payPassword;

    private String oldPassword;

    private String userAccount;

    private String userName;

    /**
     * userSex (int) and sex (String) are separate fields with nothing keeping them in step.
     * Setting one and reading the other returns that field's default.
     */
    private int userSex;

    private String identityImg;

    private String sex;

    private String userPhoto;

    private int politicsStatus;

    private int position;

    private String birthday;

    private String address;

    /**
     * These three ids are Strings, while fuId, muId and panartId are ints. They are separate
     * fields, so nothing keeps frontFuuserId and fuId, for example, in agreement.
     */
    private String peiouuserId;

    private String frontFuuserId;

    private String frontMuuserId;

    private int isLost;

    private String lostDatetime;

    private int isReg;

    private String memo;

    private String cover;

    /**
     * Starts null here, whereas UserBean initialises sign to an empty string.
     */
    private String sign;

    private int jiazuId;

    /**
     * lng and lat default to 0.0. By value alone, an unset location reads the same as the point
     * 0,0.
     */
    private double lng;

    private double lat;

    private int platForm;

    private String smsContext;

    private int cId;

    private int pId;

    private int fulu;

    private int type;

    /**
     * jiazu and jiazuName are Strings, while isjiazu, jiazuId and showJzId are ints. These are
     * five unrelated fields, and none updates another.
     */
    private String jiazu;

    private int isjiazu;

    private String erWeiMa;

    private String dieAddress;

    private String bureAddress;

    private int panartId;

    private String jiazuName;

    private int fuId;

    private int muId;

    private int isPush;

    private int showJzId;

    private int isLiYi;

    private int userStatus;

    private String realName;

    private String joinPartyTime;

    private String userRealPhoto;

    /**
     * identityType and identityState are independent ints. UserBean keeps only identityState.
     */
    private int identityType;

    private int identityState;

    /**
     * Setters store the argument as given with no range or null checks. A negative page or limit
     * passes through unchanged.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setPeiouuserId(String peiouuserId) {
        this.peiouuserId = peiouuserId;
    }

    public String getPeiouuserId() {
        return peiouuserId;
    }

    public void setFrontFuuserId(String frontFuuserId) {
        this.frontFuuserId = frontFuuserId;
    }

    public String getFrontFuuserId() {
        return frontFuuserId;
    }

    public void setFrontMuuserId(String frontMuuserId) {
        this.frontMuuserId = frontMuuserId;
    }

    public String getFrontMuuserId() {
        return frontMuuserId;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public int getIsLost() {
        return isLost;
    }

    public void setLostDatetime(String lostDatetime) {
        this.lostDatetime = lostDatetime;
    }

    public String getLostDatetime() {
        return lostDatetime;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public int getIsReg() {
        return isReg;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns null when memo was never set, unlike UserBean.getMemo, which maps null to an empty
     * string.
     */
    public String getMemo() {
        return memo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setJiazuId(int jiazuId) {
        this.jiazuId = jiazuId;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    /**
     * lng and lat are set separately. Updating one leaves the other at its earlier value.
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setSmsContext(String smsContext) {
        this.smsContext = smsContext;
    }

    public String getSmsContext() {
        return smsContext;
    }

    /**
     * The accessor names use a capital C, so under JavaBeans naming the property derived from
     * getCId and setCId is CId, not cId. The same holds for PId below.
     */
    public void setCId(int cId) {
        this.cId = cId;
    }

    public int getCId() {
        return cId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public int getPId() {
        return pId;
    }

    public void setFulu(int fulu) {
        this.fulu = fulu;
    }

    public int getFulu() {
        return fulu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setJiazu(String jiazu) {
        this.jiazu = jiazu;
    }

    public String getJiazu() {
        return jiazu;
    }

    public void setIsjiazu(int isjiazu) {
        this.isjiazu = isjiazu;
    }

    public int getIsjiazu() {
        return isjiazu;
    }

    public void setErWeiMa(String erWeiMa) {
        this.erWeiMa = erWeiMa;
    }

    public String getErWeiMa() {
        return erWeiMa;
    }

    /**
     * dieAddress, bureAddress and address are three separate strings, and setting one never fills
     * another.
     */
    public void setDieAddress(String dieAddress) {
        this.dieAddress = dieAddress;
    }

    public String getDieAddress() {
        return dieAddress;
    }

    public void setBureAddress(String bureAddress) {
        this.bureAddress = bureAddress;
    }

    public String getBureAddress() {
        return bureAddress;
    }

    public void setPanartId(int panartId) {
        this.panartId = panartId;
    }

    public int getPanartId() {
        return panartId;
    }

    public void setJiazuName(String jiazuName) {
        this.jiazuName = jiazuName;
    }

    public String getJiazuName() {
        return jiazuName;
    }

    public void setFuId(int fuId) {
        this.fuId = fuId;
    }

    public int getFuId() {
        return fuId;
    }

    public void setMuId(int muId) {
        this.muId = muId;
    }

    public int getMuId() {
        return muId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setShowJzId(int showJzId) {
        this.showJzId = showJzId;
    }

    public int getShowJzId() {
        return showJzId;
    }

    public void setIsLiYi(int isLiYi) {
        this.isLiYi = isLiYi;
    }

    public int getIsLiYi() {
        return isLiYi;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setLogOut(int logOut) {
        this.logOut = logOut;
    }

    public int getLogOut() {
        return logOut;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setIdentityImg(String identityImg) {
        this.identityImg = identityImg;
    }

    public String getIdentityImg() {
        return identityImg;
    }

    public void setIdentityState(int identityState) {
        this.identityState = identityState;
    }

    public int getIdentityState() {
        return identityState;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }

    public void setUserRealPhoto(String userRealPhoto) {
        this.userRealPhoto = userRealPhoto;
    }

    public String getUserRealPhoto() {
        return userRealPhoto;
    }

    public void setPoliticsStatus(int politicsStatus) {
        this.politicsStatus = politicsStatus;
    }

    public int getPoliticsStatus() {
        return politicsStatus;
    }

    public void setJoinPartyTime(String joinPartyTime) {
        this.joinPartyTime = joinPartyTime;
    }

    public String getJoinPartyTime() {
        return joinPartyTime;
    }

    public void setIsIllegal(int isIllegal) {
        this.isIllegal = isIllegal;
    }

    public int getIsIllegal() {
        return isIllegal;
    }

    /**
     * Returns the nested instance, or null if setData was never called, so callers chaining
     * through it must check for null first. The nested bean has its own fields, so
     * getData().getUserId() can differ from getUserId() on the outer object.
     */
    public UserDetailInfoBean getData() {
        return data;
    }

    public void setData(UserDetailInfoBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors, which Java allows. It has this same type, so the nesting depth
     * is whatever callers build through setData.
     */
    private UserDetailInfoBean data;

}
