package com.jalrevan.wellbeing.bean;

/**
 * What the app keeps of the server's system info for its own pages: the "about us" picture.
 */
public class MyUserInfo {
    private static String imagelink;

    public static String getImagelink() {
        return imagelink;
    }

    public static void setImagelink(String imagelink) {
        MyUserInfo.imagelink = imagelink;
    }
}
