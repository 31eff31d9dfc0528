package com.jalrevan.wellbeing.newfunction.util.authutil;

import android.util.Base64;

/**
 * Base64 of an image for the OCR service's form body.
 */
public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
