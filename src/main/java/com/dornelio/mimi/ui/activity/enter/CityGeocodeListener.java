/*
 * Receives the reverse-geocode result started by EnterActivity and stores the city name, with 市
 * removed, as the app region; the forward-geocode callback is left empty.
 */
package com.dornelio.mimi.ui.activity.enter;

import android.text.TextUtils;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.common.AppPrefs;

class CityGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    final EnterActivity activity;
    CityGeocodeListener(EnterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
       // A failed lookup, a null result or a missing address returns early and leaves the stored
       // region unchanged.
       if (code != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
               || regeocodeResult.getRegeocodeAddress() == null) {
           return;
       }
       String city = regeocodeResult.getRegeocodeAddress().getCity().replace("市", "");
       if (city.contains("市")){
           city = city.replace("市","");
       }
        // An empty city name falls back to 上海, so a city of 上海市 and an empty city string both end
        // up stored as 上海.
        AppPrefs.setRegion(TextUtils.isEmpty(city) ?"上海":city);
        LogUtils.d("city = " + city);
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
    }

}
