/*
 * Holds one user's profile and account fields as a mutable bean extending BaseBean, each read and
 * written through its own getter and setter. The six constructors each fill a different subset of
 * fields. getMemo turns a null memo into an empty string, and sign starts as an empty string.
 * getQrCode and setQrCode are a second pair of accessors over erWeiMa, and data nests another
 * UserBean.
 */
package com.jalrevan.wellbeing.bean;

/**
 * @title:个人信息对象
 */
public class UserBean extends BaseBean {
    private int userId;
    private String userTel;
    private String userAccount;
    private int platForm;   //平台类型  0 手机  1 微信  2 qq
    private String userPwd;
    private String smsContext;

    private String userName;
    private int userSex;
    private String userPhoto;
    private String birthday;
    private String cover;
    /**
     * Starts as an empty string rather than null, so getSign returns an empty string until setSign
     * stores another value, which may be null.
     */
    private String sign = "";
    private String erWeiMa;
    private int isLost;//是否丢失，1丢失 0 正常
    private int position;
    private int isjiazu;        //0 没有管家 1 有管家
    private int fulu;
    private String memo;
    /**
     * A nested UserBean with its own separate fields. getData returns null unless setData was
     * called, and toString prints it through the nested object's own toString.
     */
    private UserBean data;
    private int isLiYi;//0 还没立遗嘱 1 立了遗嘱
    private String address;
    private int jiazuId;
    private int showJzId;

    /**
     * The field is public, so callers can also read or assign it directly. Both paths see the same
     * value.
     */
    public int getPoliticsStatus() {
        return politicsStatus;
    }

    public void setPoliticsStatus(int politicsStatus) {
        this.politicsStatus = politicsStatus;
    }

    public int politicsStatus;          // 0.群众 1 党员 2 预备党员

    public int getIsLiYi() {
        return isLiYi;
    }

    public void setIsLiYi(int isLiYi) {
        this.isLiYi = isLiYi;
    }

    /**
     * Public like politicsStatus, so callers may assign it directly as well as through
     * setIdentityState. No constructor sets it, so every new instance reads 0.
     */
    public int identityState;   //  0.否 1.在审 2.不通过
    public String getMemo() {
        // Null comes back as an empty string so callers can append or compare without a null
        // check. The field itself keeps null.
        if(memo==null){
            return "";
        }
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getShowJzId() {
        return showJzId;
    }

    public void setShowJzId(int showJzId) {
        this.showJzId = showJzId;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    public void setJiazuId(int jiazuId) {
        this.jiazuId = jiazuId;
    }

    public String getErWeiMa() {
        return erWeiMa;
    }

    public void setErWeiMa(String erWeiMa) {
        this.erWeiMa = erWeiMa;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFulu() {
        return fulu;
    }

    public void setFulu(int fulu) {
        this.fulu = fulu;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Declaring these constructors removes Java's default no-arg one, so every instance comes from
     * one of these six. Fields a constructor skips keep 0 or null, or an empty string for sign.
     * This constructor and the next both start with an int and a String; they are told apart by
     * whether the fourth argument is a String (birthday) or an int (platForm).
     */
    public UserBean(int userId, String userName, int userSex, String birthday) {
        this.userId = userId;
        this.userName = userName;
        this.birthday = birthday;
        this.userSex = userSex;
    }

    public UserBean(int userId, String userTel, String smsContext, int platForm) {
        this.userId = userId;
        this.userTel = userTel;
        this.smsContext = smsContext;
        this.platForm = platForm;
    }

    public int getIsLost() {
        return isLost;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public String getSmsContext() {
        return smsContext;
    }

    public void setSmsContext(String smsContext) {
        this.smsContext = smsContext;
    }

    /**
     * The three three-argument constructors are chosen by argument types. This (String, int,
     * String) form stores userPwd, platForm and userAccount in that order, so new UserBean("p", 1,
     * "acc") sets password p and account acc. The next two differ only in the type of the third
     * argument.
     */
    public UserBean(String userPwd, int platForm, String userAccount) {
        this.userPwd = userPwd;
        this.platForm = platForm;
        this.userAccount = userAccount;
    }

    public UserBean(String userTel, String userPwd, int platForm) {
        this.userTel = userTel;
        this.userPwd = userPwd;
        this.platForm = platForm;
    }

    /**
     * With three Strings the third is stored as smsContext, so platForm stays 0.
     */
    public UserBean(String userTel, String userPwd, String smsContext) {
        this.userTel = userTel;
        this.smsContext = smsContext;
        this.userPwd = userPwd;
    }

    /**
     * The fourth String is stored as userAccount, and platForm stays 0.
     */
    public UserBean(String userTel, String userPwd,String smsContext,String account) {
        this.userTel = userTel;
        this.userPwd = userPwd;
        this.smsContext = smsContext;
        this.userAccount = account;
    }

    public int getIsjiazu() {
        return isjiazu;
    }

    public void setIsjiazu(int isjiazu) {
        this.isjiazu = isjiazu;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }

    /**
     * Alias of getErWeiMa and setErWeiMa. Both pairs read and write the same erWeiMa field, so a
     * write through either is seen by both.
     */
    public String getQrCode() {
        return erWeiMa;
    }

    public void setQrCode(String qrCode) {
        this.erWeiMa = qrCode;
    }

    public int getIdentityState() {
        return identityState;
    }

    public void setIdentityState(int identityState) {
        this.identityState = identityState;
    }

    /**
     * Prints the fields from userId through isjiazu, plus the nested data. fulu, memo, isLiYi,
     * address, jiazuId, showJzId, politicsStatus and identityState are not printed, so a new field
     * only appears here if it is added by hand.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "userId=" + userId +
                ", userTel='" + userTel + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", platForm=" + platForm +
                ", userPwd='" + userPwd + '\'' +
                ", smsContext='" + smsContext + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex=" + userSex +
                ", userPhoto='" + userPhoto + '\'' +
                ", birthday='" + birthday + '\'' +
                ", cover='" + cover + '\'' +
                ", sign='" + sign + '\'' +
                ", erWeiMa='" + erWeiMa + '\'' +
                ", isLost=" + isLost +
                ", position=" + position +
                ", isjiazu=" + isjiazu +
                ", data=" + data +
                '}';
    }
}
