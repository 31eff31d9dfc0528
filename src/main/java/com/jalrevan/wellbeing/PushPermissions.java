/*
 * Declares string constants naming the app's custom push permissions, each prefixed with the app
 * package; the nested holder class carries only these constants.
 */
package com.jalrevan.wellbeing;

public final class PushPermissions {
    /**
     * Custom push permissions.
     */
    public static final class Permissions {
        public static final String JPUSH_MESSAGE_PERMISSION =
                "com.jalrevan.wellbeing.permission.JPUSH_MESSAGE";
        public static final String C2D_MESSAGE_PERMISSION = "com.jalrevan.wellbeing.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.jalrevan.wellbeing.permission.MIPUSH_RECEIVE";
    }
}
