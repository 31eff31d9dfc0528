/*
 * Holds one family-tree person as the server sends it, plus layout state that the tree views fill
 * in. The server part covers identity, contact details, birth, death and burial details, the
 * family id and parent links. The view part (level, caption, value, expansion flags, childList,
 * peiouList, presex, preSize) is set by tree code after reading. As a BaseBean subclass it also
 * serves as the answer whose data lists every person.
 */
package com.jalrevan.wellbeing.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A person in a family tree (its generation level, children and spouses for the tree views), and the answer
 * that lists them in data.
 */
public class TreeElement extends BaseBean {
    /**
     * This is set only on the wrapper answer; for a person it stays null.
     */
    private List<TreeElement> data;
    private String notice;
    /**
     * id and userId are kept apart, and nothing here derives one from the other.
     */
    private int id;
    private int userId;
    private String userName;
    private String userPhoto;
    private String userTel;
    private String userAccount;
    private int userSex;
    private String birthday;
    private String address;
    private String memo;
    /**
     * isLost and isReg are int flags, not booleans.
     */
    private int isLost;
    private String lostDatetime;
    private int isReg;
    private int isLiYi;
    private String dieAddress;
    private String bureAddress;
    private int panartId;
    /**
     * This is a String while panartId, fuId and muId are ints, so compare it as text.
     */
    private String peiouuserId;
    private int jiaZuId;
    private int zhuaxian;
    private int type;
    /**
     * fuId and muId have getters but no setters, so they come only from the server; fuName and
     * muName can also be set locally.
     */
    private int fuId;
    private String fuName;
    private int muId;
    private String muName;
    // kept by the tree views, not sent by the server
    private int level;
    private String caption;
    private String value;
    private boolean expanded;
    private boolean isExpanded;
    private boolean isHasChild;
    private boolean isLastSibling;
    /**
     * Both lists are created with the object, so addChild works at once. getChildList and
     * getPeiouList return these live lists, so adding through them changes this element.
     */
    private ArrayList<TreeElement> childList = new ArrayList<>();
    /**
     * There is no add method for spouses; they go in through getPeiouList.
     */
    private ArrayList<TreeElement> peiouList = new ArrayList<>();
    /** The parent's sex and spouse count, copied in when the tree is laid out. */
    public int presex;
    /**
     * These are plain public fields, and nothing updates them if the parent changes after they are
     * copied in.
     */
    public int preSize;

    public List<TreeElement> getData() {
        return data;
    }

    public String getNotice() {
        return notice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getIsLost() {
        return isLost;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public String getLostDatetime() {
        return lostDatetime;
    }

    public void setLostDatetime(String lostDatetime) {
        this.lostDatetime = lostDatetime;
    }

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public int getIsLiYi() {
        return isLiYi;
    }

    public void setIsLiYi(int isLiYi) {
        this.isLiYi = isLiYi;
    }

    public String getDieAddress() {
        return dieAddress;
    }

    public void setDieAddress(String dieAddress) {
        this.dieAddress = dieAddress;
    }

    public String getBureAddress() {
        return bureAddress;
    }

    public void setBureAddress(String bureAddress) {
        this.bureAddress = bureAddress;
    }

    public int getPanartId() {
        return panartId;
    }

    public void setPanartId(int panartId) {
        this.panartId = panartId;
    }

    public String getPeiouuserId() {
        return peiouuserId;
    }

    public void setPeiouuserId(String peiouuserId) {
        this.peiouuserId = peiouuserId;
    }

    public int getJiaZuId() {
        return jiaZuId;
    }

    public void setJiaZuId(int jiaZuId) {
        this.jiaZuId = jiaZuId;
    }

    public int getZhuaxian() {
        return zhuaxian;
    }

    public void setZhuaxian(int zhuaxian) {
        this.zhuaxian = zhuaxian;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFuId() {
        return fuId;
    }

    public String getFuName() {
        return fuName;
    }

    public void setFuName(String fuName) {
        this.fuName = fuName;
    }

    public int getMuId() {
        return muId;
    }

    public String getMuName() {
        return muName;
    }

    public void setMuName(String muName) {
        this.muName = muName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setIsHasChild(boolean isHasChild) {
        this.isHasChild = isHasChild;
    }

    public ArrayList<TreeElement> getChildList() {
        return childList;
    }

    public ArrayList<TreeElement> getPeiouList() {
        return peiouList;
    }

    public void setIsLastSibling(boolean isLastSibling) {
        this.isLastSibling = isLastSibling;
    }

    /**
     * Appends without checking for duplicates or for the element itself, so adding the same child
     * twice lists it twice.
     */
    public void addChild(TreeElement child) {
        childList.add(child);
    }
}
