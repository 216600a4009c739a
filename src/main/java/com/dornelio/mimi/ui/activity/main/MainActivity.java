package com.dornelio.mimi.ui.activity.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.SelfUserBean;

/**
 * 首页
 */
@Route(path = "/activity/main/MainActivity")
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainContract.Presenter createPresenter() {
        return new MainPresenter(this, new MainModelImpl());
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void showUserInfo(SelfUserBean user) {
    }

    @Override
    public void onRequestSuccess() {
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    public void onRequestError() {
    }
}
