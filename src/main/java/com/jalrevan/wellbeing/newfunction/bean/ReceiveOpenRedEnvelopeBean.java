/*
 * Holds the amount from opening a red envelope as one double in DataBean, under a status flag and
 * a message; data is null until assigned.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class ReceiveOpenRedEnvelopeBean {
    /**
     * status : true
     * data : {"redEnvelopeAmoun":0.45}
     * info : 操作成功
     */


    public boolean status;
    public DataBean data;
    public String info;

    public static class DataBean {
        /**
         * redEnvelopeAmoun : 0.45
         */

        public double redEnvelopeAmoun;
    }
}
