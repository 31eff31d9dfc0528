/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.model.LatLngBounds (the corners of the area a map shows). */
package com.baidu.mapapi.model;

public class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    public LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }
}
