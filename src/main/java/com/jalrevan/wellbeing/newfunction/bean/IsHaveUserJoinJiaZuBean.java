package com.jalrevan.wellbeing.newfunction.bean;

/**
 * Whether people are waiting to join the family: data is the number of undecided applications.
 */
public class IsHaveUserJoinJiaZuBean {
    public boolean status;
    public String info;
    public int data;
}
