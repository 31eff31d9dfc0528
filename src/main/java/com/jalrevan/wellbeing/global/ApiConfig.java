package com.jalrevan.wellbeing.global;

import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * Server addresses of the old family-tree calls, full URLs on ApiUrls.BASE_URL.
 */
public class ApiConfig {
    public static String urlGetZupuInfo = ApiUrls.BASE_URL + "fulu/getZupuInfo";
    public static String urlUpdateJiazuMember = ApiUrls.BASE_URL + "fulu/updateJiazuMember";
    public static String urlAddMember = ApiUrls.BASE_URL + "fulu/addMember";
}
