/*
 * Holds only the community and catalog ids of a structure page.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * Describe:群落结构
 */
public class PageStructureBean {
    public int communityId;
    public int catalogId;
}
