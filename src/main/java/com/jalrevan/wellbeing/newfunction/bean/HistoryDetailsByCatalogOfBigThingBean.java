/*
 * Has the same shape as the plain catalog-history holder, with a status flag, info text and a list
 * of text entries carrying four ids, but here the entry fields are private.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HistoryDetailsByCatalogOfBigThingBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * Each field is reached only through its getter and setter, which pass values through
     * unchanged; getText() returns null when no text was set, and unset ids read 0.
     */
    public static class DataBean {

        private int catalogId;
        private String text;
        private int communityId;
        private int historyId;
        private int id;
        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }
        public int getCatalogId() {
            return catalogId;
        }

        public void setHistoryId(int historyId) {
            this.historyId = historyId;
        }
        public int getHistoryId() {
            return historyId;
        }

        public void setText(String text) {
            this.text = text;
        }
        public String getText() {
            return text;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }
        public int getCommunityId() {
            return communityId;
        }

    }
}
