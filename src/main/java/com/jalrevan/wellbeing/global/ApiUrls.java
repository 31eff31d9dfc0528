package com.jalrevan.wellbeing.global;


/**
 * The old member-list calls' server addresses, full URLs on the base of the newer
 * newfunction.constant.ApiUrls.
 */
public class ApiUrls {
    public static String DELETE_MEMBER = com.jalrevan.wellbeing.newfunction.constant.ApiUrls.BASE_URL + "fulu/delMember";
    public static String GET_FRIEND_INFO = com.jalrevan.wellbeing.newfunction.constant.ApiUrls.BASE_URL + "fulu/getFriendInfo";
}
