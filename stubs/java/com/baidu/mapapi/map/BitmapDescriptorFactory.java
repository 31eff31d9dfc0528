/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.BitmapDescriptorFactory (marker images from a resource id). */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }
}
