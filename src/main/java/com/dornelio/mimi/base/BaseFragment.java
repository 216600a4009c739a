/*
 * Fragment base that creates the presenter and binds it to the lifecycle once the view exists,
 * runs the init hooks and registers for bus events. Its three load hooks fire once per created
 * view: at the first moment the view exists and the user-visible hint is true. onDestroyView
 * clears both flags, so a recreated view loads again.
 */
package com.dornelio.mimi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.luck.picture.lib.rxbus2.RxBus;

/**
 * Fragment基类：Presenter、事件订阅，第一次对用户可见时才加载数据
 */
public abstract class BaseFragment<P extends BaseContract.IPresenter> extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    public P presenter;
    public P mPresenter;

    protected boolean isViewCreated;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter instanceof LifecycleObserver) {
            getLifecycle().addObserver(presenter);
        }
        initView(view, savedInstanceState);
        initViews(view, savedInstanceState);
        RxBus.getDefault().register(this);
        // Set before loadWhenVisible so its check can pass; setUserVisibleHint calls made earlier
        // did nothing because this flag was still false.
        isViewCreated = true;
        initData();
        loadWhenVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadWhenVisible();
    }

    private void loadWhenVisible() {
        // For example, a page created off-screen with the hint false waits here until
        // setUserVisibleHint(true). The loaded flag keeps repeated true hints from loading twice.
        if (isViewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
            loadData();
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        isViewCreated = false;
        loaded = false;
        super.onDestroyView();
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /**
     * 第一次对用户可见时加载
     */
    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void refreshData() {
    }
}
