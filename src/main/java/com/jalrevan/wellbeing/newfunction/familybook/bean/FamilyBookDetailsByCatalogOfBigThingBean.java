/*
 * Holds a response that lists text entries per catalog. The top level has public status, info and
 * data fields, while each DataBean's fields are reached through getters and setters.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

/*
根据家谱的id，请求这个家谱的相关事迹内容（文页内容） (编辑页面，编辑现有的阅读页面基础上，多了一个编辑按钮而已)
 */
public class FamilyBookDetailsByCatalogOfBigThingBean {

    /**
     * data : [{"catalogId":9,"text":"/n/n/n","id":3,"pedigreeId":100012,"jiazuId":100011}]
     * info : 查询成功
     * status : true
     */

    public String info;
    public boolean status;
    /**
     * data is null until assigned; nothing here substitutes an empty list.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * catalogId : 9
         * text : /n/n/n
         * id : 3
         * pedigreeId : 100012
         * jiazuId : 100011
         */

        private int catalogId;//记录目录的id
        /**
         * The text is returned exactly as stored. The sample value contains literal "/n"
         * sequences, and this class does not turn them into line breaks.
         */
        private String text;//要显示的内容
        private int id;
        /**
         * These ids are plain ints and read as 0 when absent.
         */
        private int pedigreeId;//家谱的id
        private int jiazuId;

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public int getPedigreeId() {
            return pedigreeId;
        }

        public void setPedigreeId(int pedigreeId) {
            this.pedigreeId = pedigreeId;
        }

        public int getJiazuId() {
            return jiazuId;
        }

        public void setJiazuId(int jiazuId) {
            this.jiazuId = jiazuId;
        }
    }
}
