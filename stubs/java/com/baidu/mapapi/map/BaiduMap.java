/*
 * Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.BaiduMap, the map controller. It keeps the centre and zoom
 * (within the set range) and works out the area shown from the view's size in Web Mercator (256-pixel tiles);
 * a status change is reported to the listener on the main thread, as the SDK does after its animation. Markers
 * and the info window become child views of the map view (the marker's view carries the Marker as its tag).
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(android.view.MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    /** Markers are not dragged on this plain map view, so the listener is kept but never told. */
    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    private final TextureMapView view;
    private final List<View> overlayViews = new ArrayList<>();
    private final Map<View, Object[]> places = new HashMap<>();
    private View infoWindowView;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12, minZoom = 4, maxZoom = 21;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusListener;
    private MyLocationData myLocation;
    private boolean myLocationEnabled;
    private OnMapTouchListener touchListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The data is only stored; unlike the SDK, no location dot is drawn on the map.
     */
    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
    }

    public MyLocationData getLocationData() {
        return myLocation;
    }

    /**
     * The callback runs on the next main-thread turn without waiting for anything to load, where
     * the SDK waits for the map.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    void touched(android.view.MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * The listener is dropped, so no drag is ever reported; the SDK keeps it.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = Math.max(max, min);
        minZoom = Math.min(max, min);
        zoom = clamp(zoom);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, bounds());
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            target = update.status.target;
        }
        if (update.status.zoom >= 0) {
            zoom = clamp(update.status.zoom);
        }
        final MapStatus status = getMapStatus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                place();
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(status);
                    statusListener.onMapStatusChangeStart(status, 1);
                    statusListener.onMapStatusChange(status);
                    statusListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    void zoomBy(int step) {
        animateMapStatus(new MapStatusUpdate(new MapStatus(null, zoom + step, null)));
    }

    /**
     * Passes the map's centre, where the SDK passes the point that was tapped.
     */
    void mapClicked() {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(target);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        // Only a marker gets a view; any other overlay is returned but never shown, unlike the
        // SDK.
        if (overlay instanceof Marker) {
            final Marker marker = (Marker) overlay;
            ImageView icon = new ImageView(view.getContext());
            // An icon made by fromView is not shown, because only a drawable resource is set,
            // where the SDK draws either kind.
            if (marker.icon != null && marker.icon.resId != 0) {
                icon.setImageResource(marker.icon.resId);
            }
            icon.setTag(marker);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(marker);
                    }
                }
            });
            add(icon, marker.position, 0);
        }
        return overlay;
    }

    public void clear() {
        for (View v : overlayViews) {
            view.removeView(v);
        }
        overlayViews.clear();
        places.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(final InfoWindow infoWindow) {
        hideInfoWindow();
        infoWindowView = infoWindow.content.view;
        // An info window whose content came from a resource has no view and is not shown, unlike
        // the SDK.
        if (infoWindowView == null) {
            return;
        }
        if (infoWindowView.getParent() != null) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        infoWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindow.listener != null) {
                    infoWindow.listener.onInfoWindowClick();
                }
            }
        });
        infoWindowView.setTag(infoWindow);
        add(infoWindowView, infoWindow.position, infoWindow.yOffset);
    }

    public void hideInfoWindow() {
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
            overlayViews.remove(infoWindowView);
            places.remove(infoWindowView);
            infoWindowView = null;
        }
    }

    private void add(View child, LatLng position, int yOffset) {
        places.put(child, new Object[]{position, yOffset});
        view.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        overlayViews.add(child);
        place();
    }

    /** Puts each marker and the info window at its point's pixel place relative to the centre. */
    private void place() {
        double scale = 256 * Math.pow(2, zoom);
        for (View child : overlayViews) {
            Object[] at = places.get(child);
            LatLng p = (LatLng) at[0];
            child.setTranslationX((float) (width() / 2 + (p.longitude - target.longitude) / 360 * scale));
            child.setTranslationY((float) (height() / 2 + (mercatorY(target.latitude) - mercatorY(p.latitude)) * scale)
                    + (Integer) at[1]);
        }
    }

    private LatLngBounds bounds() {
        double scale = 256 * Math.pow(2, zoom);
        double halfLng = width() / 2 / scale * 360;
        double centreY = mercatorY(target.latitude);
        double north = latitudeOf(centreY + height() / 2 / scale);
        double south = latitudeOf(centreY - height() / 2 / scale);
        return new LatLngBounds(new LatLng(north, target.longitude + halfLng),
                new LatLng(south, target.longitude - halfLng));
    }

    /** Mercator y of a latitude, in map widths (one map width = 360 degrees of longitude). */
    private static double mercatorY(double latitude) {
        double r = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + r / 2)) / (2 * Math.PI);
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y * 2 * Math.PI)) - Math.PI / 2);
    }

    private double width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private double height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private float clamp(float z) {
        return Math.max(minZoom, Math.min(maxZoom, z));
    }
}
