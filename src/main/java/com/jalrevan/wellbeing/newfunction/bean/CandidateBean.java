/*
 * Holds a list of DataBean candidates. Both classes are Serializable, so a whole response can be
 * serialized, and each entry's isselect flag starts false.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class CandidateBean implements Serializable {
    public boolean status;
    public List<DataBean> data;
    public String info;

    public static class DataBean implements Serializable {
        public int id;
        public String userPhoto;
        public String userName;
        public boolean isselect = false;
    }
}
