/*
 * Shows VIP wallpapers in a three-column pull-to-refresh grid with one checked item, which it
 * reports to the host activity. loadData goes through the presenter and model to
 * WallpaperObserver, which calls showWallpapers. The package's listener classes use the
 * package-private fields directly, so initView and onAttach must have set them before any callback
 * runs.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.WallpagerAdapter;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class VipWallpaperFragment extends BaseFragment<VipWallpaperConstract.Presenter> implements VipWallpaperConstract.View2 {

    private RecyclerView recyclerView;
    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;

    WallpagerAdapter adapter; //网格适配器
    List<PagerBean> wallpapers; //资源列表

    /**
     * Index into wallpapers of the checked item; it is reset to 0 on each non-empty load and read
     * by ItemSelectListener to uncheck the old item.
     */
    int checkedPosition = 0; //选中图片下标, 单选

    OnWallpaperSelectedListener listener; //监听回调

    /**
     * The list exists from construction, so initView can hand it to the adapter.
     */
    public VipWallpaperFragment() {
        wallpapers = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_wallpaper;
    }

    @Override
    protected VipWallpaperConstract.Presenter createPresenter() {
        return new VipWallpaperPresenter(this, new WallpaperModelImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingLayout = view.findViewById(R.id.frameLayout4Loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpagerAdapter(getActivity(), wallpapers);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Runs after refreshLayout, loadingLayout and adapter are assigned, since each of them
        // gets a listener here.
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        loadingLayout.setOnClickListener(new RetryClickListener(this));
        adapter.setItemClickListener(new ItemSelectListener(this));
    }

    @Override
    protected void loadData() {
        // Every load, pull-to-refresh included, asks for the same page number, and showWallpapers
        // replaces the list rather than appending to it.
        presenter.loadPage(2);
    }

    /**
     * 壁纸选中监听
     */
    public interface OnWallpaperSelectedListener {
        /**
         * Gets the checked item's getItemId, getWid and getImageUrl values in that order, after
         * each non-empty load and each change of selection.
         */
        void onWallpaperSelected(int id, int imgId, String url);
    }

    @Override
    public void onAttach(Context context) {
        // If the host activity does not implement OnWallpaperSelectedListener, the cast below
        // throws ClassCastException during attach.
        super.onAttach(context);
        //监听一定要绑定activity
        listener = (OnWallpaperSelectedListener) getActivity();
    }

    @Override
    public void onError(int code, String msg) {
        // Only the refresh header stops; the wallpapers already shown stay as they were.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showWallpapers(List<PagerBean> pagerBeans) {
        refreshLayout.finishRefresh();
        wallpapers.clear();
        // Only a non-empty result resets selection to item 0 and notifies the host; null or empty
        // only empties the list on screen.
        if (pagerBeans != null && pagerBeans.size() > 0) {
            wallpapers.addAll(pagerBeans);
            //默认选中第一个
            wallpapers.get(0).setChecked(true);
            checkedPosition = 0;
            listener.onWallpaperSelected(wallpapers.get(0).getItemId(), wallpapers.get(0).getWid(), wallpapers.get(0).getImageUrl());
        }
        adapter.notifyDataSetChanged();
    }
}
