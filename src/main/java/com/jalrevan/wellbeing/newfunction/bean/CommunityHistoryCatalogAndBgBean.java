/*
 * Holds a serializable object tree. At the top are a boolean status, an info string and a
 * DataBean, and the DataBean carries one CommunityHistory record and a list of CatalogBean
 * entries. Every class in the tree implements Serializable, which Java serialization requires of
 * each object reachable from the root, so any new nested field must also be of a serializable
 * type. The types hold only plain accessors, with two exceptions: CatalogBean can be ordered by
 * catalogId, and it returns an empty string for a missing name.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class CommunityHistoryCatalogAndBgBean implements Serializable {

    private boolean status;
    private String info;
    /**
     * Null until setData is called, and getData returns it unchanged, so callers must check it
     * before reading nested values.
     */
    private DataBean data;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private CommunityHistory communityHistory;
        /**
         * Despite its name, this holds CatalogBean objects, each with its own String catalogName.
         * The list is null until set, and sorting it with Collections.sort goes through
         * CatalogBean.compareTo.
         */
        private List<CatalogBean> catalogName;

        public void setCatalogName(List<CatalogBean> catalogName) {
            this.catalogName = catalogName;
        }

        public void setCommunityHistory(CommunityHistory communityHistory) {
            this.communityHistory = communityHistory;
        }

        public List<CatalogBean> getCatalogName() {
            return catalogName;
        }

        public CommunityHistory getCommunityHistory() {
            return communityHistory;
        }

        /**
         * Ordered only by catalogId through compareTo; name, rank, exist and id play no part in
         * the ordering.
         */
        public static class CatalogBean implements Serializable,Comparable<CatalogBean> {

            private String catalogName;
            private int catalogId;
            private int id;
            private String name;
            private int exist;
            private int rank;

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public int getCatalogId() {
                return catalogId;
            }

            public void setCatalogId(int catalogId) {
                this.catalogId = catalogId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Maps a null name to an empty string so callers can display it or call String methods
             * without a null check. setName still stores null as given, so the field itself may be
             * null.
             */
            public String getName() {
                return  name==null? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getExist() {
                return exist;
            }

            public void setExist(int exist) {
                this.exist = exist;
            }


            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            @Override
            public int compareTo(@NonNull CatalogBean o) {
                if (catalogId>o.catalogId){
                    return 1;
                }else if (catalogId<o.catalogId){
                    return -1;
                }else {
                    return 0;
                }
            }
        }

        /**
         * Single record of ids, image strings for background and content, an editor string and two
         * time strings. The time strings are kept as raw text with no parsing.
         */
        public static class CommunityHistory implements Serializable {

            private int id;
            private int communityId;
            private String historyName;
            private int historyBackGroundId;
            private String historyBackGroundImg;
            private int historyContentId;
            private String historyContentImg;
            private String historyEditor;
            private int isdel;
            private String ctime;
            private String utime;

            public void setId(int id) {
                this.id = id;
            }

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public void setHistoryName(String historyName) {
                this.historyName = historyName;
            }

            public void setHistoryBackGroundId(int historyBackGroundId) {
                this.historyBackGroundId = historyBackGroundId;
            }

            public void setHistoryBackGroundImg(String historyBackGroundImg) {
                this.historyBackGroundImg = historyBackGroundImg;
            }

            public void setHistoryContentId(int historyContentId) {
                this.historyContentId = historyContentId;
            }

            public void setHistoryContentImg(String historyContentImg) {
                this.historyContentImg = historyContentImg;
            }

            public void setHistoryEditor(String historyEditor) {
                this.historyEditor = historyEditor;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public int getId() {
                return id;
            }

            public int getCommunityId() {
                return communityId;
            }

            public String getHistoryName() {
                return historyName;
            }

            public int getHistoryBackGroundId() {
                return historyBackGroundId;
            }

            public String getHistoryBackGroundImg() {
                return historyBackGroundImg;
            }

            public int getHistoryContentId() {
                return historyContentId;
            }

            public String getHistoryContentImg() {
                return historyContentImg;
            }

            public String getHistoryEditor() {
                return historyEditor;
            }

            public int getIsdel() {
                return isdel;
            }

            public String getCtime() {
                return ctime;
            }

            public String getUtime() {
                return utime;
            }
        }
    }
}
