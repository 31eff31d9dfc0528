/*
 * Holds a response whose data is a single object with two lists, one and two, that share the
 * TypeData shape: id, type, nameOne and a selection flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class OpusTypeFirstAndSecondBean {

    public String info;
    public DataBean data;
    public boolean status;

    public static class DataBean {
        public List<TypeData> two;
        public List<TypeData> one;
        public static class TypeData {
            public String nameOne;
            public boolean isSelect;
            public int id;
            public int type;
        }
    }
}
