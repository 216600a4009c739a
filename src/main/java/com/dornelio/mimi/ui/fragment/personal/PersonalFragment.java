package com.dornelio.mimi.ui.fragment.personal;

import android.content.Intent;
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
import com.dornelio.mimi.bean.event.BaseEvent;
import com.dornelio.mimi.bean.event.UnreadNumEvent;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.function.forhelp.ForHelpActivity;
import com.dornelio.mimi.ui.fragment.receive.ReceiveFragment;
import com.dornelio.mimi.ui.fragment.send.SendFragment;
import com.dornelio.mimi.widget.pop.extract.ExtractMailPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Hosts the receive and send lists as two tabbed pages and reports page start and end for "index"
 * to Umeng while visible.
 */
public class PersonalFragment extends BaseFragment<PersonalConstract.Presenter> implements PersonalConstract.View2, View.OnClickListener {
    private TabLayout tabLayout;
    ViewPager viewPager;
    private ImageView shareButton;
    private LinearLayout extractMailButton;
    private FloatingActionButton floatButton;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"收件箱", "寄信箱"};
    /**
     * True means no page start is open. It flips on every start and end, so onPageStart and
     * onPageEnd always come in pairs.
     */
    private boolean statsStarted = true;

    @Override
    protected PersonalConstract.Presenter createPresenter() {
        return new PersonalPresenter(this, new PersonalModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp_index);
        shareButton = view.findViewById(R.id.index_share);
        extractMailButton = view.findViewById(R.id.extract_mail);
        floatButton = view.findViewById(R.id.floatqiuzhu);

        // Both pages must be in the list before setAdapter, since the adapter reads it. Index 0 is
        // the receive page and index 1 the send page, in the same order as tabTitles.
        fragments.add(new ReceiveFragment());
        fragments.add(new SendFragment());
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per page from getPageTitle, so initTabs must run after
        // it or getTabAt returns null.
        tabLayout.setupWithViewPager(viewPager);

        initTabs();

        bindClickListeners();
    }

    private void bindClickListeners() {
        shareButton.setOnClickListener(this);
        extractMailButton.setOnClickListener(this);
        floatButton.setOnClickListener(this);
    }

    /**
     * Holds whichever tab was bound last. After initTabs that is the final tab; after that,
     * PersonalTabListener replaces it on every select and unselect.
     */
    PersonalFragment.TabViewHolder2 tabHolder;

    private void initTabs() {
        tabHolder = null;
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabat = tabLayout.getTabAt(i);
            tabat.setCustomView(R.layout.tab_item);
            tabHolder = new PersonalFragment.TabViewHolder2(tabat.getCustomView());
            tabHolder.titleText.setText(tabTitles[i]);
            // Only the first tab starts in the selected style (size 17; the listener uses 13 when
            // unselected). Only the first tab's badge is set from the unread count.
            if (i == 0) {
                tabHolder.titleText.setSelected(true);
                tabHolder.titleText.setTextSize(17);
                if (AppPrefs.getUnreadNum() > 0) {
                    tabHolder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    tabHolder.badgeView.setVisibility(View.GONE);
                }
            }
        }

        // Added after the custom views are in place, because the listener reads views from
        // tab_item.
        tabLayout.addOnTabSelectedListener(new PersonalTabListener(this));
    }


    /**
     * This handler shows the badge on the inbox tab (tab 0), whichever tab was bound last, while
     * the unread count is above zero, and hides it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadNumEvent(UnreadNumEvent unreadNumEvent) {
        TabViewHolder2 tabHolder = new TabViewHolder2(tabLayout.getTabAt(0).getCustomView());
        if (tabHolder.badgeView == null) {
            return;
        }
        tabHolder.badgeView.setVisibility(AppPrefs.getUnreadNum() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The null check drops events that arrive before initView. Only position 2 (the mailbox tab)
     * switches tabs: personal 0 selects the receive tab, and any other value selects the send tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        if (tabLayout == null) {
            return;
        }
        if (baseEvent.getPosition() == 2) {
            if (baseEvent.getPersonal() == 0) {
                tabLayout.getTabAt(0).select();
            } else
                tabLayout.getTabAt(1).select();
        }
    }


    /**
     * Page count and titles come from fragments and tabTitles, so the two must stay the same
     * length.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(@NonNull FragmentManager fm) {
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

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    @Override
    protected void lazyLoad() {
    }

    /**
     * Calls that come before isViewCreated is set are ignored and start no page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("isViewCreated = " + isViewCreated);
        if (!isViewCreated) {
            return;
        }

        LogUtils.d("isVisibleToUser = " + isVisibleToUser);
        if (!isVisibleToUser) {
            if (!statsStarted) {
                LogUtils.d("统计index end");
                statsStarted = true;
                MobclickAgent.onPageEnd("index");
            }
        } else {
            if (statsStarted) {
                statsStarted = false;
                LogUtils.d("统计index start");
                MobclickAgent.onPageStart("index");
            }
        }

    }

    class TabViewHolder2 {
        TextView titleText;
        ImageView badgeView;

        TabViewHolder2(View view) {
            titleText = (TextView) view.findViewById(R.id.tab);
            badgeView = (ImageView) view.findViewById(R.id.tab_iv);
        }
    }


    /**
     * The help button records a "qiuzhu" event before it opens ForHelpActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //分享
            case R.id.index_share:
                new XPopup.Builder(getActivity())
                        .asCustom(new SharePop(getActivity(), 0, "shareIndex", "", getResources().getString(R.string.share_text), 0))
                        .show();
                break;

            //取信
            case R.id.extract_mail:
                ExtractMailPop extractMailPop = new ExtractMailPop(getActivity());
                new XPopup.Builder(getActivity())
                        .asCustom(extractMailPop)
                        .show();
                break;

            case R.id.floatqiuzhu:
                //友盟统计
                MobclickAgent.onEvent(getActivity(), "qiuzhu");
                Intent intent = new Intent(getActivity(), ForHelpActivity.class);
                startActivity(intent);
                break;


        }

    }


}
