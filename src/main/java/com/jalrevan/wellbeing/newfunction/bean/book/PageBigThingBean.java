/*
 * Holds one major-event page entry; id starts at 0 and content at an empty string.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 功能描述 大事件
 * <p>
 */
public class PageBigThingBean {
    public int communityId;
    public int id = 0;
    public int catalogId;
    public String titleName;
    public String content = "";
}
