/*
 * Holds one catalog entry for an update request: the catalog's id and name plus the community and
 * community-history ids it belongs to. The numeric fields are boxed and may be null, while
 * getCatalogName returns an empty string in place of null.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

public class UpdateCommunityHistoryCatalogBean {

    private Integer catalogId;
    private String catalogName;
    private Integer communityId;
    private Integer communityHistoryId;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName==null?"":catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public Integer getCommunityHistoryId() {
        return communityHistoryId;
    }

    public void setCommunityHistoryId(Integer communityHistoryId) {
        this.communityHistoryId = communityHistoryId;
    }
}
