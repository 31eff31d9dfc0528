/*
 * Holds one development-record page; content has no default and starts null.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 功能描述 小村发展纪实
 * <p>
 */
public class PageDevelopBean {
    public int communityId;
    public int catalogId;
    public String titleName;
    public String content;
}
