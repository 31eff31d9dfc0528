/*
 * Holds cover page data; content starts as an empty string, not null.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 功能描述 封面数据
 * <p>
 */
public class PageCoverBean {
    public int communityId;
    public String name;
    public String img;
    public int catalogId;
    public String content = "";
}
