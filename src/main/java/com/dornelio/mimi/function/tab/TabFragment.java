/*
 * Shows one category of the feed in a pull-to-refresh list and turns row actions into popups,
 * navigation and presenter requests. initView builds the list and the shared records list.
 * onViewCreated then wires the listeners and registers with RxBus. loadData starts an autoRefresh
 * unless the contacts check blocks it. Presenter results arrive in showTopList, showList and the
 * error callbacks; these append to records and switch between the list, empty and exception views.
 * A reply runs as a chain: onReplyClick stores the target user, onFreeBackCount checks for a free
 * reply, and onSelfUser chooses between the write screen and a popup.
 */
package com.dornelio.mimi.function.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.event.MusicEvent;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.function.TaggedValue;
import com.dornelio.mimi.util.VideoScrollHelper;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.dornelio.mimi.widget.pop.comment.CommentPop;
import com.dornelio.mimi.widget.pop.huifu.HuiFuPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.dornelio.mimi.widget.pop.tip.TipPop;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class TabFragment extends BaseFragment<TabContract.Presenter> implements TabContract.TabView, FeedActionListener, ImageClickCallback, View.OnClickListener {

    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    VideoScrollHelper videoHelper;
    OffsetLinearLayoutManager layoutManager;
    TabAdapter adapter;
    /**
     * The one list given to VideoScrollHelper and to the adapter. Every list result is appended to
     * it, and row callbacks index into it by position.
     */
    ArrayList<TopBean.RecordsBean> records = new ArrayList<>();
    int refreshPage = 1;
    int pageNo = 1;
    boolean hasMore = true;
    /**
     * Row whose music was last set playing, or -1 before any; onMusicEvent uses it to stop the
     * previous row.
     */
    private int playingPosition = -1;
    private int lastPosition = -1;
    int itemCount, type;
    private String targetUserId;
    String name;
    int categoryId;

    /**
     * type goes into each list request, name switches the behaviour of loadData and onMoreClick,
     * and categoryId filters refresh events.
     */
    public TabFragment(int type, String name, int categoryId) {
        this.type = type;
        this.name = name;
        this.categoryId = categoryId;
    }

    public TabFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    /**
     * Uses adapter, refreshLayout, recyclerView and loadingLayout, so initView must have run
     * first.
     */
    private void initListeners() {
        adapter.setClickListener(this);
        refreshLayout.setOnRefreshListener(new TabRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new TabLoadMoreListener(this));
        recyclerView.addOnScrollListener(new TabScrollListener(this));
        loadingLayout.setRefreashClickListener(new TabEmptyClickListener(this));
    }


    @Override
    public void loadData() {
        // If name equals that literal and AppPrefs reports no contact upload, the empty view shows
        // and both refresh and load-more are disabled. Otherwise both are re-enabled, which undoes
        // an earlier disable, and autoRefresh fires the refresh listener.
        if ("通讯录".equals(name) && !AppPrefs.isUploadContact()) {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "请到手机设置-权限管理-密密-通讯录权限-打开即可查看身边的匿名圈子", "发布", this);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.autoRefresh();
        }
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        RxBus.getDefault().register(this);
    }

    @Override
    protected TabContract.Presenter createPresenter() {
        return new TabPresenter(this, new TabRemoteModel());
    }

    @Override
    public void onThumbUpClick(int position) {
        //点赞
        if (records.get(position).isIsThumple()) {
            // A record already liked gets only a toast and no request.
            ToastUtils.showShort("该内容您已点赞");
            return;
        }
        // The flag and the count change locally right after the request is sent, without waiting
        // for its result. notifyItemChanged with a payload then rebinds the row, and bindHolder
        // reads the new values.
        presenter.thumbUp(records.get(position).getLetterId());
        records.get(position).setIsThumple(true);
        records.get(position).setThumbupNum(records.get(position).getThumbupNum() + 1);
        adapter.notifyItemChanged(position, 0);
    }

    @Override
    public void showTopListError(int code,String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Codes 4000, 4001 and 4002 show the exception view; any other code shows the empty view.
        // Both finish calls run because either a refresh or a load-more may be pending.
        if (code != 4000 && code != 4001 && code != 4002) {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "您所在的城市还未有人发匿名圈子,快去发布一条属于自己的圈子", "发布", this);
        } else {
            loadingLayout.showExceptionView(90001);
        }

    }

    @Override
    public void onCommentClick(int position) {
        // The popup gets the record's letter id, page 1 and the current comment count before it is
        // shown.
        CommentPop pop = (CommentPop) new XPopup.Builder(getActivity()).asCustom(new CommentPop(getActivity()));
        pop.setLetterId(records.get(position).getLetterId());
        pop.setPage(1);
        pop.setCommentCount(records.get(position).getCommentNum());
        pop.show();
    }

    @Override
    public void onReplyClick(int position) {
        // Kept in a field because onFreeBackCount and onSelfUser read it later in the reply chain;
        // a second click before they run replaces it.
        targetUserId = records.get(position).getUserId() + "";
        presenter.getFreeBackCount();
    }

    @Override
    public void onShareClick(int position) {
        new XPopup.Builder(getActivity()).asCustom(new SharePop(getActivity(), 0, "", records.get(position).getLetterId(), getResources().getString(R.string.share_text), 0)).show();
    }

    @Override
    public void showListError(int code,String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (code != 4000 && code != 4001 && code != 4002) {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "您所在的城市还未有人发匿名圈子,快去发布一条属于自己的圈子", "发布", this);
        } else {
            // Unlike showTopListError, this also hides the list; showList makes it visible again.
            refreshLayout.setVisibility(View.INVISIBLE);
            loadingLayout.showExceptionView(90001);
        }

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        //初始化控件
        loadingLayout = (FrameLayout4Loading) contentView.findViewById(R.id.frameLayout4Loading);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // The two bounds are symmetric around ScreenUtils.getScreenHeight() / 2, each offset by SizeUtils.dp2px(180f).
        int min = ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(180.0F);
        int max = ScreenUtils.getScreenHeight() / 2 + SizeUtils.dp2px(180.0F);
        // Example: on a 1920 px screen at density 3, dp2px(180) is 540, so min is 420 and max is
        // 1500. These bounds go to VideoScrollHelper along with the video view id and the shared
        // records list.
        videoHelper = new VideoScrollHelper(R.id.video, min, max, records);
        layoutManager = new OffsetLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        // All five row layouts are registered, and the adapter is bound to the same records list
        // that results are later appended to.
        adapter = new TabAdapter(getActivity(), this, R.layout.mq_item_none, R.layout.mq_item_single, R.layout.mq_item_single_video, R.layout.mq_item_twovideo, R.layout.mq_item_nineimage);
        recyclerView.setAdapter(adapter);
        adapter.setData(records);
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10.0F), LinearLayoutManager.VERTICAL));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void showTopList(BaseResponse<TopBean> homebean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Top results are appended. A page of fewer than 10 records, or none, ends the top list:
        // hasMore is cleared, pageNo resets to 1, and the first nearby page of 10 is requested for
        // this type and the saved region. Example: 7 top records are appended and then nearby page
        // 1 is fetched, while 10 records instead rebind the adapter.
        if (homebean.getData().getRecords() != null) {
            records.addAll(homebean.getData().getRecords());
        }
        if (homebean.getData().getRecords() == null || homebean.getData().getRecords().size() < 10) {
            hasMore = false;
            pageNo = 1;
            presenter.getNearbyList(pageNo,10,type,AppPrefs.getRegion());
        }else {
            adapter.setData(records);
        }
    }

    public void onItemClick(int position) {
    }

    public void onVideoClick(int position) {
    }

    @Override
    public void onThumbUpSuccess() {

    }

    @Override
    public void onThumbUpFail() {
    }

    @Override
    public void onDeleteSuccess() {
        // show() returns the popup, cast back to SuccessPop. Its view then posts a
        // TabSuccessPopDismisser to run 2000 ms later.
        SuccessPop pop = (SuccessPop) new XPopup.Builder(getActivity()).asCustom(new SuccessPop(getActivity(), "删除成功")).show();
        pop.postDelayed(new TabSuccessPopDismisser(this, pop), 2000);

    }

    public void onSingleImageClick(int position) {

    }

    public void onMusicClick(int position) {
    }

    @Override
    public void getFreeBackCountFail() {

    }

    @Override
    public void onDeleteFail() {

    }

    @Override
    public void onMoreClick(int position) {
        // Only the tab whose name is that literal opens TipPop with true and gets a delete
        // listener for this position. Other tabs pass false and set no listener.
        if ("我的".equals(name)) {
            TipPop pop = (TipPop) new XPopup.Builder(getActivity()).asCustom(new TipPop(getActivity(), records.get(position).getLetterId(), true));
            pop.show();
            pop.setOnDeleteListener(new DeleteConfirmListener(this, position));
        } else {
            TipPop popup = (TipPop) new XPopup.Builder(getActivity()).asCustom(new TipPop(getActivity(), records.get(position).getLetterId(), false));
            popup.show();
        }

    }

    public void onLocationClick(int position) {

    }

    public void onClubClick(int position) {
    }

    @Override
    public void onFreeBackCount(boolean canFreeReply) {
        // A free reply opens the write screen for targetUserId at price 0. Otherwise the user's
        // own profile is fetched and onSelfUser decides.
        if (canFreeReply) {
            // 免费回信
            ARouter.getInstance().build("/activity/write/WriteActivity").withString("reUserId", targetUserId).withInt("remailItemId", 30001).withInt("remailPrice", 0).navigation();
        } else {
            presenter.getSelfUser("_self");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TaggedValue taggedValue) {
        // A TaggedValue whose value equals this fragment's categoryId reloads the tab;
        // ThreadMode.MAIN delivers it on the main thread.
        if (taggedValue != null && categoryId == taggedValue.getValue()) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent musicEvent) {
        int position = musicEvent.getPosition();
        boolean paly = musicEvent.isPaly();
        // First stops the previous row if it differs from the new one, still exists and has music.
        // It then records the new position and sets that row's flag to the event's play value.
        // Example: with row 2 playing, an event for 5 with play true sets row 2 false, row 5 true
        // and playingPosition to 5. An event for 2 with play false only pauses row 2.
        if (playingPosition != -1) {
            if (playingPosition != position && playingPosition < records.size() && records.get(playingPosition).getMusic() != null) {
                records.get(playingPosition).getMusic().setPalying(false);
                adapter.notifyItemChanged(playingPosition, 0);
            }
        }
        if (records.size() != 0 && position != -1 && records.get(position).getMusic() != null) {
            playingPosition = position;
            records.get(position).getMusic().setPalying(paly);
            adapter.notifyItemChanged(position, 0);
        }
    }

    @Override
    public void showList(BaseResponse<TopBean> homebean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty or missing page tells the footer there is no more data. The records are still
        // rebound, and the empty view shows only when the whole list is empty.
        if (homebean.getData().getRecords() == null || homebean.getData().getRecords().size() == 0) {
            refreshLayout.setNoMoreData(true);
        }
        if (homebean.getData().getRecords() != null) {
            records.addAll(homebean.getData().getRecords());
        }
        adapter.setData(records);
        if (records.size() == 0) {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "您所在的城市还未有人发匿名圈子,快去发布一条属于自己的圈子", "发布", this);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.hideLoadingView();

        }
    }


    /**
     * If the expire time, in epoch milliseconds, is at or after now, the write screen opens as in
     * the free case; otherwise HuiFuPop is shown for targetUserId.
     */
    @Override
    public void onSelfUser(SelfUserBean data) {
        //回信
        if (data.getNobelExpireTime() >= System.currentTimeMillis()) {
            ARouter.getInstance().build("/activity/write/WriteActivity").withString("reUserId", targetUserId).withInt("remailItemId", 30001).withInt("remailPrice", 0).navigation();
        } else {
            new XPopup.Builder(getActivity()).asCustom(new HuiFuPop(getActivity(), targetUserId)).show();
        }

    }


    protected void openImagePager(int position, ArrayList<TopBean.RecordsBean.FileinfosBean> urls) {
        ARouter.getInstance().build("/imagebrowser/ImagePagerActivity").withInt("image_index", position).withTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                .withParcelableArrayList("image_urls", urls).navigation();

    }

    @Override
    public void onImageClick(int imageIndex, int position) {
        // position picks the record and imageIndex picks the starting picture among its file
        // infos; the check skips the pager while the list is empty.
        if (records.size() != 0) {
            openImagePager(imageIndex, records.get(position).getFileinfos());
        }
    }
}
