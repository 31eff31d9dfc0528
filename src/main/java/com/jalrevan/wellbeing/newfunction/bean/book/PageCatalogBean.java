/*
 * Holds a catalog page title and its entries; catalogBeans starts as an empty list, so entries can
 * be added without a null check.
 */
package com.jalrevan.wellbeing.newfunction.bean.book;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 纪实卷目录
 * <p>
 */
public class PageCatalogBean {
    public int communityId;
    public int catalogId;
    public String titleName;
    public List<CatalogBean> catalogBeans=new ArrayList<>();

    public static class CatalogBean {
        public int catalogId;
        public String catalogName;
        public int pages;

        /**
         * Each constructor sets only some fields and the rest stay 0, so an entry built from a
         * name alone has both catalogId and pages at 0.
         */
        public CatalogBean(int id,String catalogName){
            this.catalogName=catalogName;
            this.catalogId=id;
        }

        public CatalogBean(String catalogName,int pages){
            this.catalogName=catalogName;
            this.pages=pages;
        }

        public CatalogBean(String catalogName){
            this.catalogName=catalogName;
        }
    }
}
