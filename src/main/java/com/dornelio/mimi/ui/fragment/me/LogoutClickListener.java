/*
 * Confirms logout from the popup: it closes the popup, overwrites the stored token through
 * AppPrefs, opens the login screen through ARouter, then finishes the other activities in
 * ActivityStack.
 */
package com.dornelio.mimi.ui.fragment.me;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.common.AppPrefs;

class LogoutClickListener implements View.OnClickListener {

    final MeFragment.LoginOutPop pop;

    LogoutClickListener(MeFragment.LoginOutPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        this.pop.dismiss();
        AppPrefs.setToken("");
        ARouter.getInstance().build("/activity/login/LoginActivity").navigation();
        ActivityStack.finishAllExceptLogin();
        LogUtils.d("mefragemny = " + AppPrefs.getToken());
    }
}
