// Stand-in for the AMap location SDK (device service, not reached): AMapLocationClient, reads the position from the mimi.location system property.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The position is the system property {@code mimi.location}, "latitude,longitude" in degrees
 * (e.g. "39.9042,116.4074"), read at each delivery. When it is unset or malformed the listener
 * gets an AMapLocation with error code 12 instead. Fixes are delivered on the main looper: one
 * after startLocation, then every interval ms unless onceLocation is set, until stopLocation or
 * onDestroy.
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "mimi.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            boolean once = option.isOnceLocation();
            long interval = option.getInterval();
            if (once || interval <= 0) {
                started = false;
            } else {
                handler.postDelayed(this, interval);
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    /** (Re)starts: the first fix is posted now, replacing any pending one. */
    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    static AMapLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 2) {
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lon = Double.parseDouble(parts[1].trim());
                    if (lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180) {
                        return new AMapLocation(0, lat, lon);
                    }
                } catch (NumberFormatException ignored) {
                    // falls through to the error below
                }
            }
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, 0, 0);
    }
}
