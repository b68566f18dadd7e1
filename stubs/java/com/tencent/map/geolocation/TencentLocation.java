// Stand-in for the Tencent location SDK (a device), not served here.
package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's fix: latitude and longitude in degrees.
 */
public class TencentLocation {

    public static final int ERROR_OK = 0;
    /** No fix could be had (the stand-in device has no position set). */
    public static final int ERROR_UNKNOWN = 404;

    private final double latitude;
    private final double longitude;

    public TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
