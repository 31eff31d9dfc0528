package com.jalrevan.wellbeing.newfunction.bean;

public class ReceiveNewRedEnvelopeBean {
    /**
     * status : true
     * data : {"amount":0.1}
     * info : 操作成功
     */


    public boolean status;
    public DataBean data;
    public String info;

    /**
     * amount is a double, so a value like 0.1 is not exact in binary.
     */
    public static class DataBean {
        /**
         * amount : 0.1
         */

        public double amount;
    }
}
