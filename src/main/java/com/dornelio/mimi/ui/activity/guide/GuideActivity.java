/*
 * First-run guide screen with no title bar. It shows three background images in a BGABanner. The
 * enter and skip views in the layout are both wired to GuideEnterListener, which leaves for the
 * login screen. The presenter is created with an empty GuideApiImpl and adds no behaviour.
 */
package com.dornelio.mimi.ui.activity.guide;

import android.os.Bundle;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;

@Route(path = "/activity/guide/GuideActivity")
public class GuideActivity extends BaseActivity<GuideContract.Presenter> implements GuideContract.GuideView {

    private BGABanner banner;


    private void initBanner() {
        // The two K values and 320, 640 go straight to BGALocalImageSize (max width/height, min width/height).
        BGALocalImageSize i = new BGALocalImageSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 320, 640);
        // CENTER_CROP fills each page, cropping image edges when the aspect ratio differs from the
        // screen.
        banner.setData(i, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide_background_1, R.mipmap.guide_background_2, R.mipmap.guide_background_3);
    }

    @Override
    protected void initListeners() {

        // tv_guide_enter and tv_guide_skip share one delegate, so entering and skipping end the
        // guide the same way.
        banner.setEnterSkipViewIdAndDelegate(R.id.tv_guide_enter, R.id.tv_guide_skip, new GuideEnterListener(this));

    }

    @Override
    protected void initViews() {

        banner = findViewById(R.id.banner);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBanner dereferences banner, so it has to run after initViews has looked banner up,
        // never before super.onCreate.
        initBanner();
    }

    @Override
    protected GuideContract.Presenter createPresenter() {
        return new GuidePresenter(this, new GuideApiImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
