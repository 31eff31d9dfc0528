/* Stand-in for the Baidu Location SDK: com.baidu.location.BDLocation (one fix: time, latitude, longitude). */
package com.baidu.location;

public class BDLocation {
    /** Kinds of fix (getLocType); a fix from the setting counts as a GPS fix. */
    public static final int TypeGpsLocation = 61, TypeCriteriaException = 62, TypeNetWorkException = 63,
            TypeOffLineLocation = 66, TypeNetWorkLocation = 161, TypeServerError = 167;
    private final String time;
    private final double latitude;
    private final double longitude;

    BDLocation(String time, double latitude, double longitude) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public int getLocType() {
        return TypeGpsLocation;
    }
}
