/* Stand-in for the Baidu Location SDK: com.baidu.location.BDLocation (one fix: time, latitude, longitude). */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final String time;
    private final double latitude;
    private final double longitude;
    String city;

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

    /** A fix from the setting counts as a network fix, with no accuracy radius known. */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    /** The city named as a third field of the setting ("latitude,longitude,city"), else null. */
    public String getCity() {
        return city;
    }

    /** The address: the city of the setting (no geocoding service), else null. */
    public String getAddrStr() {
        return city;
    }

    public float getRadius() {
        return 0f;
    }
}
