/*
 * Lists activity types as id and name pairs under a status flag and a message, with public fields
 * and no logic.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ProgramTypeBean {
    /**
     * status : true
     * data : [{"id":28,"actTypeName":"聚会"},{"id":29,"actTypeName":"电影"},{"id":30,"actTypeName":"学习"},{"id":31,"actTypeName":"亲子"},{"id":32,"actTypeName":"体育"},{"id":33,"actTypeName":"运动"},{"id":34,"actTypeName":"课程"},{"id":35,"actTypeName":"公益"}]
     * info : 返回活动类型成功
     */


    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 28
         * actTypeName : 聚会
         */

        public int id;
        /**
         * Read directly; nothing here ensures that ids are unique across the list.
         */
        public String actTypeName;
    }
}
