/* Stand-in for the Baidu Location SDK: com.baidu.location.BDLocation (one fix: time, latitude, longitude). */
package com.baidu.location;

public class BDLocation {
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
}
