/*
 * Holds a status flag, an info string and two public lists of Double, fortune and money, with no
 * accessors or checks.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ContributionConfigBean {

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {
        public List<Double> fortune;
        public List<Double> money;

    }
}
