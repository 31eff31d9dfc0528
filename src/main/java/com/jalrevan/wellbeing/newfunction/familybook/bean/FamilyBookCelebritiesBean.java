/*
 * Holds one person record as private fields with get/set pairs, plus a public catalogId. The class
 * is Serializable, so it can be passed through Java serialization. Most string fields start as
 * empty strings, so a fresh instance returns "" from their getters, while ctime and utime start as
 * null.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.io.Serializable;

public class FamilyBookCelebritiesBean implements Serializable {
    private int id;
    private int communityId;
    /**
     * These "" defaults hold only until a setter runs. Setters accept null, and the getters then
     * return null, except getIntroductory2, which maps null back to "".
     */
    private String name = "";
    private String img = "";
    private String introductory = "";
    private String introductory2 = "";
    /**
     * isdie, isdel and isshow are int flags that default to 0, and the class itself reads none of
     * them.
     */
    private int isdie;
    private int isdel;
    private String ctime;
    private String utime;
    private String birth = "";
    private String die = "";
    private int isshow;
    private int jiazuId;
    /**
     * catalogId is public and is also exposed through getCatalogId and setCatalogId, so it can
     * change without going through the setter.
     */
    public int catalogId;//记录目录的id

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setIntroductory(String introductory) {
        this.introductory = introductory;
    }

    public String getIntroductory() {
        return introductory;
    }

    public void setIsdie(int isdie) {
        this.isdie = isdie;
    }

    public int getIsdie() {
        return isdie;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCtime() {
        return ctime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getUtime() {
        return utime;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBirth() {
        return birth;
    }

    public void setDie(String die) {
        this.die = die;
    }

    public String getDie() {
        return die;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public int getIsshow() {
        return isshow;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getIntroductory2() {
        return introductory2==null?"":introductory2;
    }

    public void setIntroductory2(String introductory2) {
        this.introductory2 = introductory2;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    public void setJiazuId(int jiazuId) {
        this.jiazuId = jiazuId;
    }
}
