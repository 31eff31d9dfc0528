package com.jalrevan.wellbeing.global;

import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * Server addresses of the old publish screen, full URLs on ApiUrls.BASE_URL.
 */
public class UrlList {
    public static String urlFortuneTreeAddUserDyna = ApiUrls.BASE_URL + ApiUrls.fortuneTreeAddUserDyna;
    public static String urlFortuneCloudAddUserDyna = ApiUrls.BASE_URL + ApiUrls.fortuneCloudAddUserDyna;
    public static String urlUserUploadRecord = ApiUrls.BASE_URL + ApiUrls.userUploadRecord;
}
