/*
 * Entry screen that starts repeating AMap location updates when it is created, and shows a
 * full-screen popup with a bundled splash video on first install. Each good fix is saved to
 * AppPrefs and sent for reverse geocoding, and CityGeocodeListener stores the resulting city as
 * the region. The popup's VideoView plays once prepared and closes on completion or error. The
 * enter button opens the main screen and finishes this one.
 */
package com.dornelio.mimi.ui.activity.enter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.util.TaskExecutor;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

@Route(path = "/activity/enter/EnterActivity")
public class EnterActivity extends BaseActivity<EnterContract.Presenter> implements EnterContract.EnterView, AMapLocationListener {
    private Button mBtn;
    /**
     * Created in startLocation. Because once-location is off, it keeps delivering fixes to
     * onLocationChanged.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    /**
     * mBtn is only assigned in initView, so it must already be set when this runs.
     */
    @Override
    protected void initListener() {
        mBtn.setOnClickListener(new MainNavClickListener(this));
    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @Override
    public void showUserInfo(SelfUserBean selfUserBean) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initView() {
        mBtn = findViewById(R.id.btn_enter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location starts on every creation, before the first-install check, so the region is
        // refreshed whether or not the popup appears.
        startLocation();
        if (AppPrefs.isFirstInstall()) {
            new XPopup.Builder(this).asCustom(new EnterPop(this)).show();
        }
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1000*60*60*6 = 21,600,000 ms, which is one fix every six hours.
        locationOption.setInterval(1000*60*60*6);
        locationOption.setOnceLocation(false);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter;
    }


    @Override
    protected EnterContract.Presenter createPresenter() {
        return new EnterPresenter(this, new EnterModelImpl());
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are used; any other fix is dropped until the next scheduled
        // one.
        if (aMapLocation != null&&aMapLocation.getErrorCode()==0){
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            AppPrefs.setLatitude((float) latitude);
            AppPrefs.setLongitude((float)longitude);
            GeocodeSearch mSearch = new GeocodeSearch(this);
            mSearch.setOnGeocodeSearchListener(new CityGeocodeListener(this));
            LatLonPoint latLonPoint = new LatLonPoint(latitude,longitude);
            // A new GeocodeSearch is built for each fix. The query uses AMap coordinates and
            // radius 200, and its result arrives asynchronously in CityGeocodeListener.
            mSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint,200,GeocodeSearch.AMAP));
        }
    }

    /**
     * Full-screen centre popup holding the splash VideoView; the listener classes reach videoView,
     * stopVideo and dismiss through this instance.
     */
    class EnterPop extends CenterPopupView {

        VideoView videoView;

        public EnterPop(@NonNull Context context) {
            super(context);
        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_enter_pop;
        }


        @Override
        protected int getMaxWidth() {
            return (int) (XPopupUtils.d(getContext()) * 1f);
        }

        @Override
        protected int getMaxHeight() {
            return (int) (XPopupUtils.c(getContext()) * 1f);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // videoView must be assigned here, before the task submitted to TaskExecutor runs
            // prepareVideo, which uses it.
            videoView = findViewById(R.id.svga_iv);
            //prepare
            TaskExecutor.getInstance().execute(new PopStartRunnable(this));
        }

        final void prepareVideo(){
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
            videoView.setOnErrorListener(new VideoErrorListener(this));
            try {
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
                videoView.setVideoURI(uri);
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        /**
         * A failure in stopPlayback is logged and swallowed, so the completion and error callbacks
         * still go on to dismiss.
         */
        final void stopVideo(){
            try {
                videoView.stopPlayback();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
