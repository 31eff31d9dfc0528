// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer: there is no map service to register the app
// with, so initializing does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
