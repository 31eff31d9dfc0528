/*
 * Pairs a status flag and info text with a list of type entries, each with an id, a name, image
 * strings, int image ids and a selection flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class DynaTypeBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * The only constructor fills id, name and both int image ids; imgAfter and imgbefore stay
         * null and isSelect stays false until assigned.
         */
        public DataBean(int id, String name, int imgAfterId, int imgbeforeId) {
            this.id = id;
            this.name = name;
            this.imgAfterId = imgAfterId;
            this.imgbeforeId = imgbeforeId;
        }

        public String imgAfter;
        public int imgAfterId;
        public int imgbeforeId;
        public String name;
        public String imgbefore;
        public int id;

        public boolean isSelect;
    }
}
