/*
 * Wallpaper picker screen with two pager pages, a VIP page and a paid page, each backed by a
 * statically cached fragment. The fragments report picks through onWallpaperSelected or
 * onWallpaperChosen, which store id, type, url and, for paid picks, price in package-visible
 * fields. UseClickListener reads those fields: it posts paid picks on RxBus directly, and it
 * routes VIP picks through the presenter's user fetch into showSelfUser. TabClickListener and
 * TabPageListener share pager, tabLayout and selectedTab to keep the highlighted tab in step with
 * the page.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.event.WallPagerEvent;
import com.dornelio.mimi.ui.fragment.mibiwallpaper.MibiWallpaperFragment;
import com.dornelio.mimi.ui.fragment.vipwallpaper.VipWallpaperFragment;
import com.dornelio.mimi.widget.pop.SingleBtnPop3;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/wallpaper/WallpaperActivity")
public class WallpaperActivity extends BaseActivity<WallpaperPresenter> implements WallpaperConstract.WallpaperView, VipWallpaperFragment.OnWallpaperSelectedListener, MibiWallpaperFragment.OnWallpaperChosenListener {

    ViewPager pager;
    LinearLayout tabLayout;
    private Button useButton;
    private TextView takeTab;
    private TextView collectTab;
    private FragmentManager fragmentManager;
    private ImageView backButton;
    int wallpaperId;
    int wallpaperType;
    String wallpaperUrl;
    /**
     * Defaults to true, so pressing use before any pick takes the VIP path with id 0 and a null
     * url.
     */
    boolean isVip = true;
    /**
     * Index of the highlighted tab. It starts at 0 to match takeTab being selected in initView,
     * and TabPageListener updates it.
     */
    int selectedTab;

    /**
     * Set only by onWallpaperChosen, and may still carry the text suffix until UseClickListener
     * strips it.
     */
    String price;

    /**
     * A single instance serves both tabs and tells them apart by view id.
     */
    private final View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        useButton.setOnClickListener(new UseClickListener(this));
        takeTab.setOnClickListener(tabClickListener);
        collectTab.setOnClickListener(tabClickListener);
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        tabLayout = findViewById(R.id.ll);
        pager = findViewById(R.id.vp_index);
        useButton = findViewById(R.id.btn_use);
        takeTab = findViewById(R.id.tv_wait_take);
        collectTab = findViewById(R.id.tv_wait_collect);
        backButton = findViewById(R.id.back_iv);

        // Creates both fragments up front so the adapter's getItem later returns these same
        // instances. The tab ids double as pager positions.
        WallpaperFragmentCache.getFragment(WallpaperFragmentCache.TAB_VIP);
        WallpaperFragmentCache.getFragment(WallpaperFragmentCache.TAB_MIBI);

        // Page 0 is shown first, so its tab starts selected.
        takeTab.setSelected(true);

        pager.setAdapter(new WallpaperPagerAdapter(fragmentManager));
        pager.addOnPageChangeListener(new TabPageListener(this));

        // Runs last because the listeners attach to the views found above.
        initListeners();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallpaper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is static, so clearing it makes the next instance of this screen build fresh
        // fragments instead of reusing these.
        WallpaperFragmentCache.fragmentCache.clear();
    }

    @Override
    protected WallpaperPresenter createPresenter() {
        return new WallpaperPresenter(this, new WallpaperRemoteSource());
    }

    @Override
    public void onWallpaperSelected(int id, int type, String url) {
        this.wallpaperId = id;
        this.wallpaperType = type;
        this.wallpaperUrl = url;
        // price is left as it was, because the VIP path posts an empty price instead.
        isVip = true;
    }

    @Override
    public void onWallpaperChosen(int id, int type, String url, String money) {
        this.wallpaperId = id;
        this.wallpaperType = type;
        this.wallpaperUrl = url;
        this.price = money;
        isVip = false;
    }

    @Override
    public void showSelfUser(SelfUserBean user) {
        if (user != null) {
            // Compares the expiry with the current epoch milliseconds. An expiry exactly equal to
            // now still passes.
            if (user.getVipExpireTime() < System.currentTimeMillis()) {
                new XPopup.Builder(this)
                        .asCustom(new SingleBtnPop3(this, "您不是VIP，无法选择VIP壁纸"))
                        .show();
            } else {
                // VIP picks always post an empty price.
                RxBus.getDefault().post(new WallPagerEvent(wallpaperId, wallpaperType, wallpaperUrl, "", isVip));
                finish();
            }
        }
    }

    /**
     * Static map from tab id to fragment, shared by initView and the pager adapter.
     */
    public static class WallpaperFragmentCache {
        public final static int TAB_VIP = 0;
        public final static int TAB_MIBI = 1;

        public final static Map<Integer, BaseFragment> fragmentCache = new HashMap<>();

        public static BaseFragment getFragment(int tabId) {
            BaseFragment fragment = fragmentCache.get(tabId);
            if (fragment == null) {
                switch (tabId) {
                    case TAB_MIBI:
                        fragment = new MibiWallpaperFragment();
                        break;
                    case TAB_VIP:
                        fragment = new VipWallpaperFragment();
                        break;
                    default:
                        break;
                }
                // For an id other than TAB_VIP or TAB_MIBI, null is stored and returned.
                fragmentCache.put(tabId, fragment);
            }

            return fragment;
        }
    }

    class WallpaperPagerAdapter extends FragmentPagerAdapter {

        public WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is used directly as the tab id: 0 gives the VIP fragment and 1 gives
            // the paid one.
            return WallpaperFragmentCache.getFragment(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager treat every page as changed whenever notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

}
