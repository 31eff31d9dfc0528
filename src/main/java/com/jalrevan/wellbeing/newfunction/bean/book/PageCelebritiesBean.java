/*
 * Holds one notable person's record behind plain getters and setters that store and return values
 * unchanged, with no parsing of the date strings and no checking of the 0/1 flags.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 历代名人数据
 */
public class PageCelebritiesBean {

    /**
     * id and communityId are primitive ints, so a record that never had them set reports 0 rather
     * than null.
     */
    private int id;
    private int communityId;
    private String name;   //人物姓名
    private String img;      //人物头像
    private String introductory;     //简介
    private int isdie;   //是否已故  1是  0否
    private int isdel;    // 0保存  1删除
    private String ctime;    //创建时间
    private String utime;    //更新时间
    /**
     * birth and die stay strings in whatever form they arrive; nothing here converts them to
     * dates.
     */
    private String birth;    //生辰
    private String die;      //逝世
    private int isshow;      // 0隐藏  1显示
    /**
     * catalogId is the only field exposed directly with no getter or setter, so code that works
     * only through the accessors never sees it.
     */
    public int catalogId;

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

    /**
     * The setter accepts any int, not only the 1 and 0 that the field comment lists.
     */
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
}
