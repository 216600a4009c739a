/*
 * Launch screen that picks the first destination. When AppPrefs says a guide is needed, it waits
 * about three seconds and then opens the guide. Otherwise it logs in at once with device details,
 * and SplashUserObserver routes the user on the result. On Lollipop and later the content draws
 * under a transparent status bar, and SplashInsetsListener zeroes the top inset. The timer is
 * cancelled in onDestroy so that it cannot navigate after the screen is gone.
 */
package com.dornelio.mimi.ui.activity.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.net.RetrofitHelper;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {

    public final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Set only on the guide path, so it stays null after a direct login, which is why onDestroy
     * checks for null.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: splash");
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // The listener is installed and then insets are requested again, so it runs for the
            // current insets instead of waiting for the next change.
            decorView.setOnApplyWindowInsetsListener(new SplashInsetsListener(this));
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        if (AppPrefs.isNeedGuide()) {
            // The interval equals the length, so the empty onTick does nothing useful and the real
            // work happens in onFinish after about 3000 ms.
            mCountDownTimer = new SplashCountDownTimer(3000, 3000).start();
        } else {
            // 获取用户数据之后，跳转
            login();
        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("AutoDispose")
    private void login() {
        Map params = new HashMap<>();
        // The MAC address comes from DeviceUtils, while loginType and plateform are fixed strings.
        params.put("macAddress", DeviceUtils.getMacAddress());
        params.put("loginType", "1");
        params.put("plateform", "1");
        // For example, a MODEL of "X1" with RELEASE "9" gives "X1/android 9".
        params.put("model", Build.MODEL + "/android " + Build.VERSION.RELEASE);
        // The request result goes to SplashUserObserver, which does all navigation after login.
        RetrofitHelper
                .getInstance()
                .getApiService()
                .login(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .subscribe(new SplashUserObserver(this));
    }

    /**
     * This is an inner class, not static, so onFinish can reach SplashActivity.this.
     */
    private class SplashCountDownTimer extends CountDownTimer {

        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            ARouter.getInstance().build("/activity/guide/GuideActivity").navigation();
            // After the guide opens, the splash leaves ActivityStack and finishes, so back does
            // not return to it.
            ActivityStack.removeActivity(SplashActivity.this);
            SplashActivity.this.finish();
        }
    }
}
