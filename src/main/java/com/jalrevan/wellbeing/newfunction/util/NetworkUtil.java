/*
 * Maps the active network to one of three codes; getNetworkType and getNetType give the same
 * result as getNetworkState.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on: -1 none, 0 mobile data, 1 wifi.
 */
public class NetworkUtil {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or a network that is not yet connected
        // all give NETWORK_NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected type other than wifi returns NETWORK_MOBILE, not only mobile data.
        return NETWORK_MOBILE;
    }

    public static int getNetworkType(Context context) {
        return getNetworkState(context);
    }

    public static int getNetType(Context context) {
        return getNetworkState(context);
    }
}
