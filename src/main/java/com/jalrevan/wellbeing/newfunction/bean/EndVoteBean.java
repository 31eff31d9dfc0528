/*
 * Serializable holder whose payload reuses VoteInfoBean.DataBean, next to info text and a status
 * flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;

public class EndVoteBean implements Serializable {
    public VoteInfoBean.DataBean data;

    public String info;
    public boolean status;
}
