/*
 * Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.BaiduMap. No tiles are drawn; the map keeps its status
 * (centre, zoom and the visible box worked out from the view's size, 256 px per world at zoom 0), its overlays and
 * the user's location, calls the status listeners when an animated change lands (on the main thread), and hands a
 * tap on the view to the marker under it.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;
    private static final int MARKER_HIT_PX = 40;

    private final TextureMapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, bounds(target, zoom));
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Moves the map; the listeners hear of it once it has landed, and only if something changed. */
    public void animateMapStatus(final MapStatusUpdate update) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLng newTarget = update.status.target != null ? update.status.target : target;
                float newZoom = update.status.zoom >= 0 ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.status.zoom)) : zoom;
                if (newZoom == zoom && newTarget.latitude == target.latitude && newTarget.longitude == target.longitude) {
                    return;
                }
                target = newTarget;
                zoom = newZoom;
                MapStatus status = getMapStatus();
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(status, 3);
                    statusListener.onMapStatusChange(status);
                    statusListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && markerClickListener != null) {
            double degreesPerPx = degreesPerPixel(zoom);
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (!(overlays.get(i) instanceof Marker)) {
                    continue;
                }
                Marker marker = (Marker) overlays.get(i);
                double x = width() / 2.0 + (marker.position.longitude - target.longitude) / degreesPerPx;
                double y = height() / 2.0 - (marker.position.latitude - target.latitude) / degreesPerPx;
                if (Math.abs(x - event.getX()) <= MARKER_HIT_PX && Math.abs(y - event.getY()) <= MARKER_HIT_PX) {
                    markerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
    }

    private LatLngBounds bounds(LatLng centre, float atZoom) {
        double degreesPerPx = degreesPerPixel(atZoom);
        double halfWidth = width() / 2.0 * degreesPerPx;
        double halfHeight = height() / 2.0 * degreesPerPx;
        return new LatLngBounds(new LatLng(centre.latitude + halfHeight, centre.longitude + halfWidth),
                new LatLng(centre.latitude - halfHeight, centre.longitude - halfWidth));
    }

    private static double degreesPerPixel(float atZoom) {
        return 360.0 / (256.0 * Math.pow(2, atZoom));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : 256;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : 256;
    }
}
