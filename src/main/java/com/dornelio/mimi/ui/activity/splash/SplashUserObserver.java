/*
 * Routes the user after the splash login call. A successful response stores the returned user id
 * in AppPrefs and opens EnterActivity, while a server error code opens LoginActivity. Both paths
 * then remove the splash from ActivityStack and finish it, so back does not return to the splash.
 */
package com.dornelio.mimi.ui.activity.splash;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.bean.LoginBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.net.VObserver;

class SplashUserObserver extends VObserver<BaseResponse<LoginBean>> {

    final SplashActivity activity;

    SplashUserObserver(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(BaseResponse<LoginBean> selfUserBeanBaseResponse) {
        // 保存用户id
        AppPrefs.setUserId(selfUserBeanBaseResponse.getData().getId());
        // This runs only after getData() returned non-null data, because a success with no data
        // would throw on the id lookup before any navigation.
        ARouter.getInstance().build("/activity/enter/EnterActivity").navigation();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        // VObserver's own handling runs first, and only then does the user fall back to the login
        // screen.
        super.handleServerError(errorCode, errorMsg);
        ARouter.getInstance().build("/activity/login/LoginActivity").navigation();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
