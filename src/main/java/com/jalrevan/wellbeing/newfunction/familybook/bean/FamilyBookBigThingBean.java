package com.jalrevan.wellbeing.newfunction.familybook.bean;

/*
事迹详情bean，
 */
public class FamilyBookBigThingBean {

    /**
     * allText : 事迹详情标题名称
     * content : 事迹详情内容
     * catalogId : 1
     * id : 1 事迹的id
     * jiazuId : 100012
     * titleName : 标题
     */

    public String allText;//目录显示的 ，带编号
    /**
     * These are public fields with no getters or null guards, so content and titleName may be
     * null.
     */
    public String content;
    public int catalogId;
    public int id;
    public int jiazuId;
    public String titleName;

}
