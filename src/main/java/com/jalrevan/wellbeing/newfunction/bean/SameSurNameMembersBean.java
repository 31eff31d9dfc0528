/*
 * Groups members under a key genM, and each group has counts and a list of member DataBeans that
 * can be linked into a tree through childs. addChild creates the child list on first use.
 * getChilds removes repeated entries before returning the list.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SameSurNameMembersBean implements Serializable {


    public List<MapBean> map;

    public static class MapBean implements Serializable {
        /**
         * genM : A
         * total : 5
         * boys : 2
         * girls : 3
         * info : [{"userId":279,"userName":"夏侯惇","userSex":0,"panartId":271,"peiouuserId":"","birthday":""},{"userId":280,"userName":"夏侯渊","userSex":0,"panartId":279,"peiouuserId":"","birthday":""},{"userId":281,"userName":"徐晃","userSex":0,"panartId":279,"peiouuserId":"","birthday":""},{"userId":286,"userName":"测试标签","userSex":0,"panartId":271,"peiouuserId":"","birthday":""},{"userId":287,"userName":"张飞","userSex":0,"panartId":279,"peiouuserId":"","birthday":""}]
         */

        public String genM;
        /**
         * total, boys and girls are stored as given; nothing derives them from info or checks that
         * 2 boys plus 3 girls equal a total of 5.
         */
        public int total;
        public int boys;
        public int girls;
        public List<DataBean> info;


        public static class DataBean implements Serializable {
            /**
             * userId : 279
             * userName : 夏侯惇
             * userSex : 0
             * panartId : 271
             * peiouuserId :
             * birthday :
             */

            public int userId;
            public String userName;
            public int userSex;
            public int panartId;
            public String peiouuserId;
            public String birthday;
            public List<DataBean> childs;

            /**
             * Creates the list lazily, so childs stays null until the first child is added; the
             * same bean can be added more than once.
             */
            public void addChild(DataBean bean) {
                if (null == childs) {
                    childs = new ArrayList<>();
                }
                childs.add(bean);
            }

            /**
             * Removes duplicates in place through a HashSet. DataBean does not override equals or
             * hashCode, so only the same instance added twice counts as a duplicate, and
             * afterwards the list follows the set's order, not the order of addition. Returns null
             * if no child was ever added.
             */
            public List<DataBean> getChilds() {
                if (null != childs) {
                    HashSet h = new HashSet(childs);  //childs为有重复元素的List
                    childs.clear();

                    childs.addAll(h);
                }
                return childs;
            }
        }
    }
}
