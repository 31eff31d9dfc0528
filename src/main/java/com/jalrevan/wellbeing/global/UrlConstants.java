package com.jalrevan.wellbeing.global;

import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * Server addresses of the old red-point calls, full URLs on ApiUrls.BASE_URL.
 */
public class UrlConstants {
    public static String urlRedPoint = ApiUrls.BASE_URL + ApiUrls.redPoint;
    public static String urlAddUserCtimepointRecord = ApiUrls.BASE_URL + ApiUrls.addUserCtimepointRecord;
}
