/*
 * Builds the index page from two child pages in a ViewPager linked to a TabLayout, plus a share
 * button and a mail-extraction button that each open an XPopup. initView fills the fragment list,
 * sets the adapter, links the tabs, and then styles them and binds clicks; the styling needs the
 * tabs that setupWithViewPager creates from the adapter titles. IndexTabListener restyles tabs on
 * selection changes through the shared tabHolder and viewPager fields. setUserVisibleHint pairs
 * MobclickAgent.onPageStart and onPageEnd under the page name "index", guarded by statsPaused.
 */
package com.dornelio.mimi.ui.fragment.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.ui.fragment.hot.HotFragment;
import com.dornelio.mimi.ui.fragment.recommend.RecommedFragment;
import com.dornelio.mimi.widget.pop.extract.ExtractMailPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * <p>描述：首页</p>
 * 1. tab切换功能<br>
 */
public class IndexFragment extends BaseFragment<IndexContract.Presenter> implements IndexContract.IndexView, View.OnClickListener {

    /**
     * Child pages in tab order; the adapter reads this list and titles by the same position, so
     * fragments.get(i) must belong with titles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels; setupTabs loops over this length, so it must not exceed the tab count or
     * getTabAt returns null.
     */
    private String[] titles = new String[]{"信之海", "热门"};
    private TabLayout tabLayout;
    /**
     * Package-visible so IndexTabListener can change the current page.
     */
    ViewPager viewPager;
    private ImageView shareButton;
    private LinearLayout extractMailButton;

    /**
     * Holds only the most recently styled tab, overwritten by setupTabs and by every
     * IndexTabListener callback; no holder is kept per tab.
     */
    TabHolder tabHolder;
    /**
     * Starts true so the first visible hint starts a page; because it toggles, each onPageStart
     * gets exactly one onPageEnd, e.g. visible, visible, hidden gives one start and one end.
     */
    private boolean statsPaused = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("isViewCreated = " + isViewCreated);
        // Hints that arrive before the view exists are dropped, so no statistics are recorded
        // until isViewCreated is set.
        if (!isViewCreated) {
            return;
        }
        LogUtils.d("isVisibleToUser = " + isVisibleToUser);
        if (!isVisibleToUser) {
            // 停止统计
            if (!statsPaused) {
                LogUtils.d("统计index end");
                statsPaused = true;
                MobclickAgent.onPageEnd("index");
            }
        } else {
            // 开始统计
            if (statsPaused) {
                statsPaused = false;
                LogUtils.d("统计index start");
                MobclickAgent.onPageStart("index");
            }
        }
    }

    @Override
    protected IndexContract.Presenter createPresenter() {
        return new IndexPresenter(this, new IndexModelImpl());
    }

    private void bindClickListeners() {
        shareButton.setOnClickListener(this);
        extractMailButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    private void setupTabs() {
        this.tabHolder = null;
        // Gives each tab the tab_item custom view and its title; tab 0 starts selected at 17sp
        // with its icon hidden, the same look IndexTabListener gives a selected tab.
        for (int j = 0; j < this.titles.length; j++) {
            TabLayout.Tab tabAt = this.tabLayout.getTabAt(j);
            tabAt.setCustomView(R.layout.tab_item);
            this.tabHolder = new TabHolder(tabAt.getCustomView());
            this.tabHolder.titleView.setText(this.titles[j]);
            if (j == 0) {
                this.tabHolder.titleView.setSelected(true);
                this.tabHolder.titleView.setTextSize(17.0f);
                this.tabHolder.iconView.setVisibility(View.GONE);
            }
        }
        // Added after the initial styling, so tab 0's look is set directly rather than through a
        // selection callback.
        this.tabLayout.addOnTabSelectedListener(new IndexTabListener(this));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp_index);
        shareButton = view.findViewById(R.id.index_share);
        extractMailButton = view.findViewById(R.id.extract_mail);

        // The order here fixes the tab order: position 0 is RecommedFragment, position 1 is
        // HotFragment.
        fragments.add(new RecommedFragment());
        fragments.add(new HotFragment());
        viewPager.setAdapter(new IndexPagerAdapter(getChildFragmentManager()));
        // Creates one tab per page from the adapter's titles; setupTabs then restyles those tabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two buttons is ignored.
        switch (v.getId()) {
            case R.id.extract_mail: {
                new XPopup.Builder(getActivity())
                        .asCustom(new ExtractMailPop(getActivity()))
                        .show();
                break;
            }
            case R.id.index_share: {
                // Uses the same SharePop arguments as the share row on the personal page.
                new XPopup.Builder(getActivity())
                        .asCustom(new SharePop(getActivity(), 0, "shareIndex", "",
                                getResources().getString(R.string.share_text), 0))
                        .show();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Looks up the title and icon views inside one tab's custom view.
     */
    class TabHolder {
        TextView titleView;
        ImageView iconView;

        TabHolder(View view) {
            this.titleView = view.findViewById(R.id.tab);
            this.iconView = view.findViewById(R.id.tab_iv);
        }
    }

    /**
     * Serves pages and titles directly from the enclosing fragment's list and array, so both must
     * have the same length.
     */
    class IndexPagerAdapter extends FragmentPagerAdapter {

        public IndexPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
