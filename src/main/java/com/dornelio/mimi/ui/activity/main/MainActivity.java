/*
 * Main screen: six tabs in a ViewPager joined to a TabLayout, one of which, the write tab, only
 * opens the write screen. Three parallel lists, filled in by addTab, tie each page index to its
 * title, its fragment and the tab position that events use, so event positions do not depend on
 * page order. Selecting the write tab opens WriteActivity and scrolls back to the last real page.
 * BaseEvent posts switch pages, and the user info loaded in initData becomes the push alias.
 */
package com.dornelio.mimi.ui.activity.main;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.AliasHandler;
import com.dornelio.mimi.DefaultActivityHandler;
import com.dornelio.mimi.PopupTask;
import com.dornelio.mimi.R;
import com.dornelio.mimi.function.henj.HenJListFragment;
import com.dornelio.mimi.function.tab.MQFragment;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.event.BaseEvent;
import com.dornelio.mimi.ui.fragment.index.IndexFragment;
import com.dornelio.mimi.ui.fragment.me.MeFragment;
import com.dornelio.mimi.ui.fragment.personal.PersonalFragment;
import com.dornelio.mimi.ui.fragment.write.WriteFragment;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：各标签页与写信入口；BaseEvent的position切换标签：0信之海 1痕迹 2信箱 3密我
 */
@Route(path = "/activity/main/MainActivity")
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View2 {

    /**
     * 标签页在事件中的位置
     */
    static final int TAB_INDEX = 0;
    /**
     * Event positions are fixed codes; page indexes come from the order of addTab calls.
     */
    static final int TAB_TRACES = 1;
    static final int TAB_MAILBOX = 2;
    static final int TAB_ME = 3;
    /**
     * 密圈：没有事件切到它
     */
    static final int TAB_CIRCLE = 4;
    /**
     * 写信：不是页面，选中时打开写信页
     */
    static final int TAB_WRITE = -1;

    /**
     * Parallel to fragments and titles: page index i has event position tabPositions.get(i).
     */
    private final List<Integer> tabPositions = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Carries the popup task posted in initData; onDestroy clears its queue.
     */
    private final Handler handler = new DefaultActivityHandler(this);
    private AliasHandler aliasHandler;
    private ViewPager viewPager;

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

    /**
     * Must add to all three lists together so that their indexes stay in line.
     */
    private void addTab(int position, String title, Fragment fragment) {
        tabPositions.add(position);
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    protected void initView() {
        // Page order differs from event order: the pages are 0 index, 1 circle, 2 traces, 3 write,
        // 4 mailbox, 5 me, so event position 2 (mailbox) opens page 4.
        addTab(TAB_INDEX, "信之海", new IndexFragment());
        addTab(TAB_CIRCLE, "密圈", new MQFragment());
        addTab(TAB_TRACES, "痕迹", new HenJListFragment());
        addTab(TAB_WRITE, "写信", new WriteFragment());
        addTab(TAB_MAILBOX, "信箱", new PersonalFragment());
        addTab(TAB_ME, "密我", new MeFragment());
        viewPager = findViewById(R.id.vp_main);
        // A limit as large as the tab count keeps every page built, so swiping never destroys a
        // fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With this behaviour the adapter calls setUserVisibleHint on each fragment as it becomes
        // or stops being the current page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_main);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Last page that was not the write tab; it starts at 0, the first page.
            private int shown;

            @Override
            public void onPageSelected(int position) {
                // A write tab tap or swipe opens the write screen without staying on its page.
                if (tabPositions.get(position) == TAB_WRITE) {
                    ARouter.getInstance().build("/activity/write/WriteActivity").navigation();
                    // Moving back fires onPageSelected again with a real page, which just sets
                    // shown to the same value.
                    viewPager.setCurrentItem(shown);
                } else {
                    shown = position;
                }
            }
        });
        aliasHandler = new AliasHandler(this);
    }

    @Override
    protected void initData() {
        presenter.getSelfUser();
        // Posted instead of run directly, so the popup appears after the current layout pass.
        handler.post(new PopupTask(this));
    }

    /**
     * 切换到事件指定的标签页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        // 只有BaseEvent本身是切换标签的事件，MusicEvent等子类的position另有含义
        if (event.getClass() != BaseEvent.class) {
            return;
        }
        // indexOf converts the event code to a page index, for example code 3 (me) to page 5; a
        // code with no tab gives -1 and is ignored.
        int index = tabPositions.indexOf(event.getPosition());
        if (index >= 0) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 以用户id设置推送别名
     */
    @Override
    public void showUserInfo(SelfUserBean user) {
        // The user id rides in the message's obj field; AliasHandler handles it on its own looper.
        aliasHandler.sendMessage(aliasHandler.obtainMessage(AliasHandler.SET_ALIAS_MSG, user.getId()));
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

    @Override
    protected void onDestroy() {
        // Drops pending popup and alias work before the activity goes away, so none of it runs on
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        aliasHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
