/*
 * Declares a broadcast receiver whose onReceive takes no action for any intent it receives.
 */
package com.jalrevan.wellbeing.newfunction.oss.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OssEventReceiver extends BroadcastReceiver {
    public OssEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
