/*
 * Public-field holder of a status flag, info text and a list of text entries, each tagged with its
 * own id and community, history and catalog ids.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class HistoryDetailsByCatalogBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String text;
        public int communityId;
        public int historyId;
        public int catalogId;
    }
}
