package com.jalrevan.wellbeing.newfunction.bean.parambean;

/**
 *  单个人历代名人数据
 */
public class CreateCelebritiesBean {

    public int communityId;
    public String name;   //人物姓名
    public String img = "";      //人物头像
    public String introductory;     //简介
    public int isdie = 0;   //是否已故  1是  0否
    public String birth;    //生辰
    public String die = "";      //逝世
    public int isshow = 1;      // 0隐藏  1显示
}
