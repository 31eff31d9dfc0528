/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.MarkerOptions (how to place a marker). */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType {
        none, drop, grow, jump
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private Bundle extraInfo;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Overlay build() {
        if (position == null) {
            throw new IllegalArgumentException("when you add marker, you must set the position");
        }
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.draggable = draggable;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
