/*
 * Holds the reply of one catalog request: a status flag, a message and a list of notable people.
 * Each person carries an id, name, image, short and long text, and birth and death values. The
 * class declares no setters or constructor, so the fields keep Java defaults (false, 0, null)
 * until something fills them.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

/**
 * 族谱名人录目录的内容（jiazuPedigree/selectJiazuPedigreeDetailsByCatalog，catalogId 8）
 */
public class FamilyBookDetailsByCatalogOfCelebritiesBean {

    private boolean status;
    private String info;
    /**
     * Null until set, so getData can return null.
     */
    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String name;
        private String img;
        private String introductory;
        private String describe;
        /**
         * Birth and death stay as the strings received; nothing here parses them as dates.
         */
        private String birth;
        private String die;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntroductory() {
            return introductory;
        }

        public String getDescribe() {
            return describe;
        }

        public String getBirth() {
            return birth;
        }

        public String getDie() {
            return die;
        }
    }
}
