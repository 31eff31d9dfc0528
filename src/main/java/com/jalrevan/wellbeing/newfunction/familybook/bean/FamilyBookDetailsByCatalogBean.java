package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

/*
根据家谱目录获取家谱目录对应的内容
 */
public class FamilyBookDetailsByCatalogBean {

    /**
     * data : [{"id":7,"pedigreeId":100012,"catalogId":8,"jiazuId":100011,"text":"123333"}]
     * info : 查询成功
     * status : true
     */
    public String info;
    public boolean status;
    /**
     * These are public fields. data is null when the response carries no data list, so check it
     * before iterating.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * 左侧目录管理的相同ID的文本集合，列表排序
         * id : 2
         * pedigreeId : 100012
         * catalogId : 8
         * jiazuId : 100011
         * text : 了
         */
        public int id;
        public int pedigreeId;
        public int catalogId;
        public int jiazuId;
        public String text;
    }
}
