/*
 * Shows wallpapers in a three-column grid with pull-to-refresh, loading them through
 * MibiWallpaperPresenter and RetrofitWallpaperModel. The initial load and pull-to-refresh call
 * presenter.requestWallpapers(1), and the retry button reaches the same request through
 * autoRefresh. The result returns through showWallpapers, which replaces the list and selects the
 * first item. The helper listener classes in this package read and write the package-private
 * fields directly, and the host activity hears about selections through OnWallpaperChosenListener.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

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

public class MibiWallpaperFragment extends BaseFragment<MibiWallpaperConstract.Presenter>
        implements MibiWallpaperConstract.WallpaperView {

    WallpagerAdapter adapter;
    /**
     * The adapter is given this list instance in initView, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<PagerBean> pagers = new ArrayList<>();
    OnWallpaperChosenListener listener;

    /**
     * Position in pagers of the checked item. AdapterItemClickListener unchecks the item at this
     * index, so it must point inside pagers whenever items are shown.
     */
    int selectedIndex;

    private RecyclerView recyclerView;
    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;

    public interface OnWallpaperChosenListener {
        /**
         * 将选择的壁纸信息传递给父activity
         */
        void onWallpaperChosen(int itemId, int wId, String wallpaperUrl, String price);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnWallpaperChosenListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        listener = (OnWallpaperChosenListener) getActivity();
    }

    /**
     * 创建 presenter
     */
    @Override
    protected MibiWallpaperConstract.Presenter createPresenter() {
        return new MibiWallpaperPresenter(this, new RetrofitWallpaperModel());
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mibi_wallpaper;
    }

    /**
     * 初始化 view
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingLayout = view.findViewById(R.id.frameLayout4Loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpagerAdapter(getActivity(), pagers);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        bindListeners();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        presenter.requestWallpapers(1);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new WallpaperRefreshListener(this));
        loadingLayout.setOnClickListener(new RetryClickListener(this));
        adapter.setItemClickListener(new AdapterItemClickListener(this));
    }

    @Override
    public void showWallpapers(List<PagerBean> pagers) {
        refreshLayout.finishRefresh();
        // A null or empty result leaves the grid empty, does not call the listener and does not
        // reset selectedIndex.
        this.pagers.clear();
        if (pagers != null && pagers.size() > 0) {
            this.pagers.addAll(pagers);
            this.pagers.get(0).setChecked(true);
            selectedIndex = 0;
            // Selecting the first item also reports it, so the host has a wallpaper chosen as soon
            // as data arrives; the price is divided by 100 and suffixed with 密币.
            listener.onWallpaperChosen(this.pagers.get(0).getItemId(), this.pagers.get(0).getWid()
                    , this.pagers.get(0).getImageUrl ()
                    , this.pagers.get(0).getItemInfo().getPrice() / 100 + "密币");
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(int errCode, String errorMsg) {
        // Only stops the refresh indicator; the shown list and the selection stay unchanged.
        refreshLayout.finishRefresh();
    }
}
