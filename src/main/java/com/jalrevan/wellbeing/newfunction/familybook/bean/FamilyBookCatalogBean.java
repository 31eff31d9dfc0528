/*
 * Holds catalog rows for a catalog list screen: a list of CatalogBean entries plus owning ids and
 * a title.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家谱记录目录列界面  bean
 * 目录中包含   目录名  和  目录管理的内容  有多少页
 */
public class FamilyBookCatalogBean {


    /**
     * The list starts empty rather than null, so callers can add to it without a null check.
     */
    public List<CatalogBean> catalogBeans = new ArrayList<>();
    public int catalogId;
    public int jiazuId;
    public String titleName;

    public static class CatalogBean {
        public String catalogName;
        public int catalogId;
        /**
         * Neither constructor sets pages, so it stays 0 unless assigned directly.
         */
        public int pages;
        public int deltaValue;
        public int startPosition;

        /**
         * The int argument cName is stored as catalogId. deltaValue and startPosition stay 0, so
         * the adapter shows page 0 for such an entry.
         */
        public CatalogBean(int cName, String catalogName) {
            this.catalogName = catalogName;
            catalogId = cName;
        }

        public CatalogBean(String catalogName, int catalogId, int deltaValue, int startPosition) {
            this.catalogName = catalogName;
            this.catalogId = catalogId;
            this.deltaValue = deltaValue;
            this.startPosition = startPosition;
        }
    }

}
