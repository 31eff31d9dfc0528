/*
 * Carries a catalog's ids and name; the ids are boxed Integers, so an unset id stays null rather
 * than 0.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

public class UpdateFamilyBookCatalogBean {

    private Integer catalogId;
    private String catalogName;
    private Integer jiazuId;
    private Integer jizuHistoryId;

    /**
     * Integer getters can return null, and assigning that to an int unboxes it and throws
     * NullPointerException; only getCatalogName maps null to "".
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName == null ? "" : catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public Integer getJiazuId() {
        return jiazuId;
    }

    public void setJiazuId(Integer jiazuId) {
        this.jiazuId = jiazuId;
    }

    public Integer getJizuHistoryId() {
        return jizuHistoryId;
    }

    public void setJizuHistoryId(Integer jizuHistoryId) {
        this.jizuHistoryId = jizuHistoryId;
    }
}
