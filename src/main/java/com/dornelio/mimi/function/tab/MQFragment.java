/*
 * Shows one TabFragment page per category in a view pager, with a scrollable tab strip above it.
 * loadData starts the presenter's category request. When a list reaches showCategories it is
 * compared with the cached list, and the pages, tab views and cache are rebuilt only when the two
 * differ. onActivityCreated empties that cache, so a list arriving after it counts as changed. An
 * RxBus event moves the pager to a one-based position.
 */
package com.dornelio.mimi.function.tab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.function.TaggedValue;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MQFragment extends BaseFragment<MQContract.Presenter>
        implements MQContract.View2 {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Shared by reference with the pager adapter, so clearing and refilling this list and then
     * calling notifyDataSetChanged is how the pages change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private LinearLayout pushLayout;
    private LinearLayout extractMailLayout;
    private FloatingActionButton floatButton;
    private FloatingActionButton helpButton;
    /**
     * Replaced for each tab in showCategories, so afterwards it holds only the last tab's views.
     */
    TabHolder tabHolder;
    /**
     * Zero-based index of the selected page, 3 by default, which is the fourth category. It picks
     * the initial page, the highlighted tab and the page that openWriteActivity reads.
     */
    int currentPosition = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mq;
    }

    @Override
    protected void loadData() {
        presenter.loadCategories();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empties the cached category list, so isCategoryChanged returns true for the next list
        // shown. Registration on the bus is balanced by unregister in onDestroy.
        presenter.clearCategories();
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected MQContract.Presenter createPresenter() {
        // The activity is the context from which the presenter gets its CacheStore, and a new
        // CategoryRepository serves as the model.
        return new MQPresenter(this, new CategoryRepository(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionChanged(TaggedValue taggedValue) {
        if (taggedValue != null) {
            // Event values are one-based: a value of 4 gives currentPosition 3 and selects the
            // fourth page, with no smooth scroll.
            currentPosition = taggedValue.getValue() - 1;
            LogUtils.d("position = " + currentPosition);
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.vp_index);
        pushLayout = (LinearLayout) view.findViewById(R.id.ll_push);
        floatButton = (FloatingActionButton) view.findViewById(R.id.floatbutton);
        helpButton = (FloatingActionButton) view.findViewById(R.id.floatqiuzhu);
        extractMailLayout = (LinearLayout) view.findViewById(R.id.extract_mail);

        // The child fragment manager is used because the pages live inside this fragment. The
        // adapter starts with the empty shared list, so there are no pages until showCategories
        // fills it.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is filled from the adapter's page titles and filled again whenever the
        // adapter's data set changes.
        tabLayout.setupWithViewPager(viewPager);

        pushLayout.setOnClickListener(new MQFragmentReloadListener(this));
        extractMailLayout.setOnClickListener(new ExtractMailClickListener(this));
        floatButton.setOnClickListener(new MQFragmentRetryListener(this));
        helpButton.setOnClickListener(new ForHelpClickListener(this));
    }

    /**
     * Opens the write screen through ARouter, passing the current page's type, name and category
     * id as circleId, circleName and sort. currentPosition must index an existing TabFragment
     * page.
     */
    final void openWriteActivity() {
        ARouter.getInstance().build("/function/write/WriteQZActivity")
                .withInt("circleId", ((TabFragment) fragments.get(currentPosition)).getType())
                .withString("circleName", ((TabFragment) fragments.get(currentPosition)).getName())
                .withInt("sort", ((TabFragment) fragments.get(currentPosition)).getCategoryId())
                .navigation();
    }

    private void setIndicatorMargins(TabLayout tabLayout, int leftMargin, int rightMargin) {
        Class c = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = c.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    @Override
    public void showCategories(List<CategoryBean> categories) {
        // The list is cast to ArrayList because isCategoryChanged and saveCategories take that
        // type. An unchanged list leaves the pages and tabs as they are.
        boolean change = presenter.isCategoryChanged(((ArrayList<CategoryBean>) categories));
        LogUtils.d("change = " + change);
        if (change) {
            // Pages are rebuilt from scratch, and ++index gives each TabFragment a one-based
            // position, so the first category gets 1 and the third gets 3.
            fragments.clear();
            int index = 0;
            for (CategoryBean categoryBean : categories) {
                fragments.add(new TabFragment(categoryBean.getCircleId(), categoryBean.getCircleName(), ++index));
            }
            pagerAdapter.notifyDataSetChanged();
            // A limit equal to the page count keeps every page alive once it is created; with 6
            // categories, up to 6 pages on each side are retained.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(currentPosition, false);
            //修改tab
            for (int i = 0; i < fragments.size(); i++) {
                // notifyDataSetChanged made the strip recreate its tabs, so each new tab gets the
                // custom layout and its page name here. Only the tab at currentPosition is
                // enlarged and coloured, and the others keep the layout's default look.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(R.layout.tab_custom_layout);
                tabHolder = new TabHolder(tab.getCustomView());
                tabHolder.titleView.setText(((TabFragment) fragments.get(i)).getName());
                if (i == currentPosition) {
                    // getDimension already returns pixels, so the size is applied in
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
                    tabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.textSize_34));
                    tabHolder.titleView.setTextColor(Color.parseColor("#D8B07D"));
                }
            }
            //设置点击Tab事件
            tabLayout.addOnTabSelectedListener(new MQTabSelectedListener(this));
            // Scrollable mode lets a row of tabs wider than the screen scroll instead of being
            // squeezed.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The list is cached only after the rebuild, so a later identical list compares as
            // unchanged.
            presenter.saveCategories(((ArrayList<CategoryBean>) categories));
        }
    }

    @Override
    public void showError(int code, String message) {

    }

    class TabHolder {
        TextView titleView;

        TabHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tab);
        }
    }

    /**
     * Reads its pages from the list it was given, which is the fragment's own list, so changes to
     * that list appear after notifyDataSetChanged.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private Context context;
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments
        ) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each page's title is its TabFragment's name, which also serves as the tab's default
            // text before the custom view replaces it.
            CharSequence name = ((TabFragment) fragments.get(position)).getName();
            return name;
        }
    }
}
