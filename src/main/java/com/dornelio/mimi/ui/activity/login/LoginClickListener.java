/*
 * Builds the login request and hands it to the presenter, while NoDoubleClickListener filters
 * repeated taps. The request takes the phone and code from the activity and adds the device MAC
 * address, platform and model.
 */
package com.dornelio.mimi.ui.activity.login;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.dornelio.mimi.util.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

class LoginClickListener extends NoDoubleClickListener {

    final LoginActivity activity;
    LoginClickListener(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    protected void onSingleClick(View view) {
        Map<String, String> map = new HashMap<>();
        // The spaces inserted by PhoneTextWatcher are removed, so the server gets digits only.
        map.put("mobile", activity.phone.trim().replaceAll(" ", ""));
        map.put("code", activity.code);
        map.put("macAddress", DeviceUtils.getMacAddress());
        map.put("plateform", "1");
        // Joins the device model and OS release, for example X/android 13 for model X on release
        // 13.
        map.put("model", Build.MODEL + "/android " + Build.VERSION.RELEASE);
        activity.presenter.login(map);
    }
}
