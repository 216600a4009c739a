/*
 * Shows the screen for choosing how to write a letter: a ViewPager holds an AnonymousFragment and
 * a PagerFragment, and a TabLayout is linked to it with one custom tab view per title. The first
 * tab is styled as selected by hand, and TabSelectionListener restyles tabs as the selection
 * changes. On creation, if AppPrefs.isFirstPaper() is true, a fading guide overlay is shown, and
 * GuideCallback clears that flag when the guide is removed. AnonymousFragment reports a choice
 * through onChoose, which switches to the second page.
 */
package com.dornelio.mimi.ui.activity.writeway;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.fragment.anonymous.AnonymousFragment;
import com.dornelio.mimi.ui.fragment.pager.PagerFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 写信方式选择界面
 */

@Route(path = "/writeway/ChooseWayActivity")
public class ChooseWayActivity extends BaseActivity<ChooseWayConstract.Presenter> implements ChooseWayConstract.ChooseWayView, View.OnClickListener, AnonymousFragment.ChooseListener {

    private TabLayout tabLayout;
    /**
     * Package-private so TabSelectionListener can move the pager when a tab is selected.
     */
    ViewPager viewPager;
    private ImageView backImage;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Indexed by tab position and by getPageTitle, so it must have at least as many entries as
     * fragments.
     */
    private String[] titles = {"匿名信件", "纸质信件"};

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initListener() {
        backImage.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp_index);

        backImage = findViewById(R.id.back_iv);

        // Order matters: onChoose selects index 1, which must stay the PagerFragment.
        fragments.add(new AnonymousFragment());
        fragments.add(new PagerFragment());


        WayPagerAdapter adapter = new WayPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Tabs exist only after this call, so initTabs must run afterwards or getTabAt returns
        // null.
        tabLayout.setupWithViewPager(viewPager);

        initTabs();
    }

    /**
     * Shared with TabSelectionListener, which replaces it on every selection change, so it only
     * ever wraps the most recently touched tab's view.
     */
    TabViewHolder2 tabHolder;

    private void initTabs() {
        tabHolder = null;
        // Assumes one tab per title; a title without a matching page would make getTabAt return
        // null here.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            tabHolder = new TabViewHolder2(tabAt.getCustomView());
            tabHolder.titleView.setText(titles[i]);
            // The listener is added after setup and does not report the initial selection, so tab
            // 0 is styled as selected here.
            if (i == 0) {
                tabHolder.titleView.setSelected(true);
                tabHolder.titleView.setTextSize(17f);
            }
        }

        // Added after the initial styling, so the listener only reacts to later selection changes.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                ActivityStack.removeActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag stays true until GuideCallback clears it when the guide is dismissed, so the
        // overlay appears until it has been closed once.
        if (AppPrefs.isFirstPaper()) {
            showGuide();
        }
    }

    private void showGuide() {
        // Fades in from alpha 0 to 1 over 400 ms; setFillAfter keeps the final alpha after the
        // animation ends.
        Animation showAnim = new AlphaAnimation(0f, 1f);
        showAnim.setDuration(400);
        showAnim.setFillAfter(true);

        Animation dismissAnim = new AlphaAnimation(1f, 0f);
        dismissAnim.setDuration(400);
        dismissAnim.setFillAfter(true);

        NewbieGuide.with(ChooseWayActivity.this)
                .setLabel("page")
                .alwaysShow(true)
                .setOnGuideChangedListener(new GuideCallback(this))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_pager, new int[]{R.id.pager})
                        .setBackgroundColor(getResources().getColor(R.color.guide_black))
                        .setEnterAnimation(showAnim)
                        .setExitAnimation(dismissAnim)
                ).build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_way;
    }

    @Override
    protected ChooseWayConstract.Presenter createPresenter() {
        return new ChooseWayPresenter(this, new ChooseWayModel());
    }

    @Override
    public void onChoose(String letter) {
        // The letter argument is not used; index 1 is the PagerFragment, and the TabLayout link
        // moves the selected tab to match.
        viewPager.setCurrentItem(1);
    }


    class TabViewHolder2 {
        TextView titleView;

        TabViewHolder2(View v) {
            titleView = v.findViewById(R.id.tab);
        }
    }


    /**
     * Returns the same fragment instances held in the activity's list, so the pages' order and
     * count follow that list.
     */
    class WayPagerAdapter extends FragmentPagerAdapter {

        public WayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // These titles label the tabs during setupWithViewPager, and initTabs then sets the
            // same text on each custom view.
            return titles[position];
        }
    }

}
