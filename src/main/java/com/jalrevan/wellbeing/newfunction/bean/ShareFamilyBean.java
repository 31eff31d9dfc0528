/*
 * Holds a family-relation response: a status flag, an info message and a DataBean of five relative
 * lists. All three nested classes declare the same five fields (id, name, relation text, sex int
 * and a selection flag), and up_upperGeneration and down_nextGenerationInfo reuse
 * UpperGenerationInfoBean rather than a type of their own.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ShareFamilyBean {


    /**
     * status : true
     * info : 获取数据成功
     * data : {"nextGenerationInfo":[...],"spouseInfo":[...],"upperGenerationInfo":[...]}
     */

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {
        public List<UpperGenerationInfoBean> upperGenerationInfo;
        public List<SpouseListBean> spouseInfo;
        public List<NextGenerationInfo> nextGenerationInfo;
        /**
         * These two lists are absent from the sample response, so they stay null unless assigned.
         */
        public List<UpperGenerationInfoBean> up_upperGeneration;
        public List<UpperGenerationInfoBean> down_nextGenerationInfo;

        public static class NextGenerationInfo {
            /**
             * userId : 33276
             * userName :
             * relation : 小孩
             * userSex : 0
             * isselect : false
             */

            public int userId;
            public String userName;
            public String relation;
            public int userSex;
            /**
             * isselect starts false when not assigned, and userSex is a raw int with no mapping
             * here.
             */
            public boolean isselect;
        }

        public static class UpperGenerationInfoBean {
            /**
             * userId : 2
             * userName :
             * relation : 爸爸
             * userSex : 1
             * isselect : false
             */

            public int userId;
            public String userName;
            public String relation;
            public int userSex;
            public boolean isselect;
        }

        public static class SpouseListBean {
            /**
             * userId : 10100
             * userName :
             * relation : 配偶
             * userSex : 0
             * isselect : false
             */

            public int userId;
            public String userName;
            public String relation;
            public int userSex;
            public boolean isselect;
        }


    }
}
