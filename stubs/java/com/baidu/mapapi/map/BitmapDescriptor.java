/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.BitmapDescriptor (an icon: a drawable resource or a view). */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
