/*
 * Wraps two lists of TypeData, named one and two, under a status flag and info text; each entry
 * has an id, name, type and a selection flag that starts false.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class DynaTypeFirstAndSecondBean {

    public String info;
    public boolean status;
    public DataBean data;

    public static class DataBean {
        public List<TypeData> two;
        public List<TypeData> one;

        public static class TypeData {
            public int id;
            public String name;          //名称
            public boolean isSelect;
            public int type;

        }
    }
}
