package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

public class FamilyBookDetailsByCatalogOfFamilyPictrueBean {

    /**
     * data : [{"text":"cde76224-4fbd-4801-9776-bd8f30d03d88.png","id":5,"communityId":100012,"catalogId":3,"historyId":7}]
     * info : 查询成功
     * status : true
     */
    public String info;
    public boolean status;
    public List<DataBean> data;

    /**
     * In the sample, text is a bare file name with no directory, unlike the img paths in the other
     * beans.
     */
    public static class DataBean {
        /**
         * 目录ID相同的图片集合
         * text : cde76224-4fbd-4801-9776-bd8f30d03d88.png
         * id : 0 家谱童年天真记录的id
         * communityId : 100018  家谱id
         * catalogId : 1  目录id，
         * historyId : 1  家谱展示图片id
         */
        public String text;
        public int id;
        public int communityId;
        public int catalogId;
        public int historyId;
    }
}
