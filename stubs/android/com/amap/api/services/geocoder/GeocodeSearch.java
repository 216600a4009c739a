// Stand-in for the AMap search SDK (vendor server, not reached): GeocodeSearch, reverse geocodes to the nearest city in a built-in table.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

/**
 * getFromLocationAsyn answers on the main looper with the nearest of a dozen major Chinese cities
 * (great-circle distance), or city "" when none lies within MAX_CITY_DISTANCE_KM. The result code
 * is 1000 on success, 1901 (with city "") when the query has no point.
 */
public class GeocodeSearch {
    public static final String AMAP = "amap";
    public static final int CODE_INVALID_PARAMS = 1901;
    public static final double MAX_CITY_DISTANCE_KM = 300;

    private static final double EARTH_RADIUS_KM = 6371.0;

    private static final String[] CITY_NAMES = {
            "北京市", "上海市", "广州市", "深圳市", "杭州市", "成都市",
            "武汉市", "西安市", "南京市", "重庆市", "天津市", "苏州市"
    };
    private static final double[][] CITY_POINTS = {
            {39.9042, 116.4074}, {31.2304, 121.4737}, {23.1291, 113.2644}, {22.5431, 114.0579},
            {30.2741, 120.1551}, {30.5728, 104.0668}, {30.5928, 114.3055}, {34.3416, 108.9398},
            {32.0603, 118.7969}, {29.5630, 106.5516}, {39.3434, 117.3616}, {31.2989, 120.5853}
    };

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                LatLonPoint point = query == null ? null : query.getPoint();
                if (point == null) {
                    l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress("")), CODE_INVALID_PARAMS);
                    return;
                }
                String city = nearestCity(point.getLatitude(), point.getLongitude());
                l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(city)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Nearest table city within MAX_CITY_DISTANCE_KM, else "". */
    static String nearestCity(double lat, double lon) {
        String best = "";
        double bestKm = MAX_CITY_DISTANCE_KM;
        for (int i = 0; i < CITY_NAMES.length; i++) {
            double km = distanceKm(lat, lon, CITY_POINTS[i][0], CITY_POINTS[i][1]);
            if (km <= bestKm) {
                bestKm = km;
                best = CITY_NAMES[i];
            }
        }
        return best;
    }

    /** Great-circle (haversine) distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
