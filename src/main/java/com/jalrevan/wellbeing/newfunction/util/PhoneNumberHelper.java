package com.jalrevan.wellbeing.newfunction.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone number of this device's SIM, to fill in the log-in and register screens; "" when it
 * cannot be read (no SIM, or no permission).
 */
public class PhoneNumberHelper {
    private final Context context;

    public PhoneNumberHelper(Context context) {
        this.context = context;
    }

    public String getPhoneNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = manager == null ? null : manager.getLine1Number();
            if (number == null) {
                return "";
            }
            return number.startsWith("+86") ? number.substring(3) : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
