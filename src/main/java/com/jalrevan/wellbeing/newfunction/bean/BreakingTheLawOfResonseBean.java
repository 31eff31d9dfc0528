/*
 * Holds a status flag, an info string and a list of DataBean entries, each an int id with a remake
 * string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class BreakingTheLawOfResonseBean {
    public boolean status;
    public List<DataBean> data;
    public String info;

    public static class DataBean {
        public int id;
        public String remake;

    }

}
