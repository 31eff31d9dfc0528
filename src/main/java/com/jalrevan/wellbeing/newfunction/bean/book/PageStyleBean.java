/*
 * Holds two image strings and text, all starting empty, plus community, catalog and image ids.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 功能描述 风格描述
 * <p>
 */
public class PageStyleBean {
    public String imgOne = "";
    public String imgTwo = "";
    public String text = "";
    public int communityId;
    public int catalogId;
    public int imgOneId;
    public int imgTwoId;
}
