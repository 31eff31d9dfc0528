/*
 * Holds a network URL string, a local URL string and an int type, and its getters turn null
 * strings into empty ones.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class CommunityStyleBean {
    private String netWorkUrl;
    private String localUrl;
    private int type;

    /**
     * Returns "" for null so callers can test isEmpty() without a separate null check.
     */
    public String getNetWorkUrl() {
        return netWorkUrl == null? "" : netWorkUrl;
    }

    public void setNetWorkUrl(String netWorkUrl) {
        this.netWorkUrl = netWorkUrl;
    }

    public String getLocalUrl() {
        return localUrl == null ? "" : localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
