package com.jalrevan.wellbeing.bean;

/**
 * The contact details from the system info, kept for the run once the home screen has loaded them.
 */
public class ConnUsInfo {
    private static String connectPhone;
    private static String connectEmail;
    private static String apkVersion;

    public static String getConnectPhone() {
        return connectPhone;
    }

    public static void setConnectPhone(String connectPhone) {
        ConnUsInfo.connectPhone = connectPhone;
    }

    public static String getConnectEmail() {
        return connectEmail;
    }

    public static void setConnectEmail(String connectEmail) {
        ConnUsInfo.connectEmail = connectEmail;
    }

    public static void setApkVersion(String apkVersion) {
        ConnUsInfo.apkVersion = apkVersion;
    }
}
