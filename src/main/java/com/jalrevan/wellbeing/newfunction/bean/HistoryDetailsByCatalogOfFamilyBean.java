/*
 * Public-field holder of a status flag, info text and a list of entries, each with id, name, icon,
 * creation time and one nested develop-history record.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryDetailsByCatalogOfFamilyBean implements Serializable {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String jiazuIcon;
        public String jiazuId;
        public String jiazuName;
        public String jiazuCtime;
        public JiazuDevelopHistoryBean jiazuDevelopHistory;

        /**
         * Java serialization needs every reached object to be Serializable, so a populated
         * DataBean can be written only while this class keeps the interface.
         */
        public static class JiazuDevelopHistoryBean implements Serializable {

            public String ctime;
            public String jiazuId;
            public int isdel;
            public int id;
            public String utime;
            public String jiazuDevelop;
        }
    }
}
