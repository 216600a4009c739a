// Stand-in for the AMap location SDK (device service, not reached): AMapLocationListener.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
