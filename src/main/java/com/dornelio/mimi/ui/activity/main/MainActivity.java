package com.dornelio.mimi.ui.activity.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.storage.entity.User;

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
    protected void initData() {
        presenter.getSelfUser();
    }

    /**
     * 保存当前登录的用户：id 同时作为昵称上报，手机号用于登录页预填
     */
    @Override
    public void showUserInfo(SelfUserBean user) {
        User saved = new User(Long.parseLong(user.getId()), user.getId(), user.getMobile(), user.getMobile(), null,
                0, 0, user.getAddress(), user.getAutograph(), user.getLatitude(), user.getLongitude(),
                AppPrefs.getToken(), user.getSex(), null, 0);
        UserRepository.getInstance().replaceUser(saved);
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
