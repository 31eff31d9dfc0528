/*
 * Holds APP_ID as a public, non-final static string that any code can reassign.
 */
package com.jalrevan.wellbeing.newfunction.constant;

public class AppConfig {
    public static  String APP_ID = "";


}
