package com.jalrevan.wellbeing.newfunction.receiver;

/**
 * Broadcast actions sent once the server has (or has not) recorded an upload.
 */
public class UploadActions {
    public static final String ACTION_UPLOAD_SUCCESS = "com.jalrevan.wellbeing.ACTION_UPLOAD_SUCCESS";
    public static final String ACTION_UPLOAD_FAILURE = "com.jalrevan.wellbeing.ACTION_UPLOAD_FAILURE";
}
