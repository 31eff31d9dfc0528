/*
 * Public-field record of one article with its ids, title, content and allText.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

public class FamilyBookTextBean {
    public int catalogId;// 所属目录ID
    public String content;// 文章内容
    public int id;// 文章ID
    public int jiazuId;// 家族ID
    public String titleName;// 文章标题
    public String allText;
}
