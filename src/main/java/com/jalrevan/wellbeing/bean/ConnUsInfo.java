package com.jalrevan.wellbeing.bean;

/**
 * 联系我们：系统信息中的客服电话、邮箱和最新版本号
 */
public class ConnUsInfo {
    private static String connectPhone;
    private static String connectEmail;
    private static String apkVersion;

    public static void setConnectPhone(String connectPhone) {
        ConnUsInfo.connectPhone = connectPhone;
    }

    public static void setConnectEmail(String connectEmail) {
        ConnUsInfo.connectEmail = connectEmail;
    }

    public static void setApkVersion(String apkVersion) {
        ConnUsInfo.apkVersion = apkVersion;
    }
}
