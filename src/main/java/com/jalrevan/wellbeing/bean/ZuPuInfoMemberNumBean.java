/*
 * Holds member counts: sameSurname plus a list of MapBean entries. Each entry has a genM key, boys
 * and grils totals, and a list of DataBean (userSex, num) pairs. All fields are public, and the
 * lists stay null until assigned.
 */
package com.jalrevan.wellbeing.bean;

import java.util.List;

/**
 * @title: 祖谱详情 族人统计
 */
public class ZuPuInfoMemberNumBean {

    public int sameSurname;

    public List<MapBean> map;

    public static class MapBean {
        public String genM;

        public int boys;

        public int grils;
        public List<DataBean> info;

        public MapBean() {
        }

        public MapBean(String genM) {
            this.genM = genM;
        }

        public static class DataBean {

            public DataBean() {
            }

            public DataBean(int userSex, int num) {
                this.userSex = userSex;
                this.num = num;
            }

            public int userSex;
            public int num;
        }
    }

}
