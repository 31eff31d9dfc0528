package com.jalrevan.wellbeing.newfunction.familybook.bean;

/**
 * String fields start as "" and ints as 0, so an unset field is never null.
 */
public class FamilyBookPictrueBean {
    public int catalogId;// 所属目录ID
    public int imgOneId;// 图片一ID
    public int imgTwoId;// 图片二ID
    public int jiazuId;// 家族ID
    public String text = "";// 文字描述
    public String imgOne = "";// 图片一
    public String imgTwo = "";// 图片二
}
