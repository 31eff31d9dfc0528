/*
 * Holds the reply for the generations catalog as a list of entries, one per generation. Each entry
 * pairs a Num of per-sex counts with the members of that generation. A reader can rebuild the
 * family tree by matching each member's panartId against a userId from the generation above. Only
 * getters are declared, so values come in as the fields are filled.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.List;

/**
 * 族谱代际图目录的内容（jiazuPedigree/selectJiazuPedigreeDetailsByCatalog，catalogId 6）：每一世一项，
 * num 为该世按性别的人数（性别码 "1" 女、"2" 男，读取前被改写为 a、b），info 为该世成员及其父辈 id。
 */
public class FamilyBookDetailsByCatalogOfLineAgeViewBean {

    private boolean status;
    private String info;
    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private Num num;
        /**
         * Null until set; a generation with no members may leave it null instead of empty.
         */
        private List<Info> info;

        public Num getNum() {
            return num;
        }

        public List<Info> getInfo() {
            return info;
        }
    }

    /** 一世的人数：a 女，b 男 */
    public static class Num {
        private int a;
        private int b;

        public int getA() {
            return a;
        }

        public int getB() {
            return b;
        }
    }

    /** 一位成员：panartId 为其父（或母）的 userId */
    public static class Info {
        private int userId;
        private String userName;
        /**
         * A member whose field is never filled keeps the int default 0.
         */
        private int panartId;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getPanartId() {
            return panartId;
        }
    }
}
