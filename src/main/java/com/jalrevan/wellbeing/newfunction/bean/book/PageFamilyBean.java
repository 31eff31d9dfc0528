/*
 * Holds one family-history page entry; its string fields start null.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 功能描述 历史家族
 * <p>
 */
public class PageFamilyBean {
    public int id;
    public int communityId;
    public int catalogId;
    public String titleName;
    public String content;
}
