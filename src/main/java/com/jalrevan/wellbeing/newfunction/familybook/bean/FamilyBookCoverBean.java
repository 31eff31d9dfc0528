/*
 * Carries a cover's name, content text and image value.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

public class FamilyBookCoverBean {
    /*封面属性
    1.name  标题，2.content 内容，3.img 图片
     */
    private String name;
    private String content;
    private String img;

    /**
     * Each getter maps a null field to "", so callers never receive null, even before any setter
     * runs.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
