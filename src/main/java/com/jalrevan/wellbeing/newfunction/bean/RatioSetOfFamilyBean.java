package com.jalrevan.wellbeing.newfunction.bean;

/**
 * The storage packages a family can buy with fulu coins; the same answer as a community's.
 */
public class RatioSetOfFamilyBean extends RatioSetOfCommunityBean {
}
