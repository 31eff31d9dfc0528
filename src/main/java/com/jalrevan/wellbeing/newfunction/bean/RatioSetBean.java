/*
 * Holds four ratio values under a status flag and a message, all as public String fields.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class RatioSetBean {
    /**
     * status : true
     * data : {"fuluCurrency":"1","fortuneCoin":"2","money":"3","userSpace":"4"}
     * info :
     */


    public boolean status;
    public DataBean data;
    public String info;

    public static class DataBean {
        /**
         * fuluCurrency : 1
         * fortuneCoin : 2
         * money : 3
         * userSpace : 4
         */

        public String fuluCurrency;
        public String fortuneCoin;
        public String money;
        public String userSpace;
    }
}
