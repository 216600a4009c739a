// Stand-in for the AMap location SDK (device service, not reached): AMapLocation, one fix or an error code.
package com.amap.api.location;

public class AMapLocation {
    /** Reported when no position is configured or it cannot be read (no permission / no fix). */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final double latitude;
    private final double longitude;

    public AMapLocation(int errorCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** 0 for a successful fix; otherwise latitude and longitude are 0. */
    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
