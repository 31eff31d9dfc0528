/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.BitmapDescriptorFactory. */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId, null);
    }

    /**
     * Keeps the view itself; the SDK draws it into a bitmap.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, view);
    }
}
