/*
 * Builds each screen as a vertical column: a toolbar with a centred title and a right-hand text
 * option on top, and the subclass layout below, filling the remaining height. onCreate runs its
 * steps in a fixed order: window flags, stack registration, route injection, content view,
 * presenter creation and lifecycle binding, the init hooks, then event-bus registration. onDestroy
 * undoes the bus registration and closes the loading dialog. Subclasses shape the bar through the
 * boolean and layout-id hooks and reach its views through the getters.
 */
package com.dornelio.mimi.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * Activity基类：标题栏、加载框、Presenter、Activity栈、路由参数注入与事件订阅
 */
public abstract class BaseActivity<P extends BaseContract.IPresenter> extends AppCompatActivity {

    /**
     * presenter and mPresenter always hold the same object; onCreate sets both together.
     */
    public P presenter;
    public P mPresenter;

    protected final String TAG = getClass().getSimpleName();
    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightView;
    /**
     * Created by the first showLoading call and reused after that, so at most one loading dialog
     * exists per activity.
     */
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActivityStack.addActivity(this);
        // Injection comes before the content view and the init hooks, so route parameters are
        // already in their fields when initView or initData read them.
        ARouter.getInstance().inject(this);
        setContentView(createContentView());
        presenter = createPresenter();
        mPresenter = presenter;
        // P is bounded by IPresenter, which extends DefaultLifecycleObserver and so
        // LifecycleObserver; this check therefore only skips a null presenter from
        // createPresenter.
        if (presenter instanceof LifecycleObserver) {
            getLifecycle().addObserver(presenter);
        }
        // These hooks run in this fixed order and are all empty here, so a subclass overrides
        // whichever names it uses.
        initView();
        initViews();
        initListener();
        initListeners();
        bindListeners();
        initData();
        // Registered last, so bus events reach the activity only after its views and data are set
        // up.
        RxBus.getDefault().register(this);
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        FrameLayout bar = new FrameLayout(this);
        titleView = new TextView(this);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightView = new TextView(this);
        rightView.setTextSize(15);
        rightView.setTextColor(Color.BLACK);
        rightView.setPadding(0, 0, 32, 0);
        bar.addView(rightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        if (getToolbarLayoutId() != 0) {
            // The extra bar content is inflated into the same FrameLayout after the title and
            // option views, so it is drawn over them.
            LayoutInflater.from(this).inflate(getToolbarLayoutId(), bar, true);
        }
        toolbar.addView(bar, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The bar shows when either toolbar hook is true or both title hooks are. With the
        // defaults (true, true, false, false) it is visible; overriding only isTitleVisible to
        // false hides it.
        boolean barVisible = hasToolbar() || showToolbar() || (isTitleBarVisible() && isTitleVisible());
        toolbar.setVisibility(barVisible ? View.VISIBLE : View.GONE);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(this).inflate(getLayoutId(), root, true);
        // Index 1 is the inflated subclass layout because the toolbar was added first at index 0.
        // The cast holds because inflating with root as parent gives the view LinearLayout params.
        View content = root.getChildAt(1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        // Height 0 with weight 1 makes the content take whatever height the toolbar leaves.
        params.height = 0;
        params.weight = 1;
        return root;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void initData() {
    }

    protected boolean isTitleBarVisible() {
        return true;
    }

    protected boolean isTitleVisible() {
        return true;
    }

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean showToolbar() {
        return false;
    }

    protected int getToolbarLayoutId() {
        return 0;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 标题栏右侧选项是否显示
     */
    public void setTitleBarOption(boolean visible) {
        // Only the right-hand text view changes; the toolbar keeps the visibility set in
        // createContentView.
        rightView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.setCancelable(cancelable);
        // Skipped while the activity is finishing, and a second call while the dialog is up does
        // not show it twice.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        // Closed before super.onDestroy, so no dialog window stays attached to the destroyed
        // activity.
        hideLoading();
        super.onDestroy();
    }
}
