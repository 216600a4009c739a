/*
 * Shows a paged feed of letters in a pull-to-refresh list and turns taps on its rows into likes,
 * comment and tip popups, image viewing and routing to other screens. Server calls go through the
 * presenter made in createPresenter, and the fragment implements the View2 callbacks that receive
 * loaded pages, errors and check results: onListLoaded appends pages to letterList, which the
 * adapter draws, while onLoadError swaps the list for a status or empty view. Writing back to an
 * author is a chain: openWriteActivity stores the author id, checkFreeBack is answered in
 * onFreeBackChecked, and a false answer leads on to onUserInfo. RxBus events reach onBaseEvent and
 * onMusicEvent between registration in onViewCreated and unregistration in onDestroy.
 */
package com.dornelio.mimi.function.henj;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.event.BaseEvent;
import com.dornelio.mimi.bean.event.MusicEvent;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.comment.CommentPop;
import com.dornelio.mimi.widget.pop.huifu.HuiFuPop;
import com.dornelio.mimi.widget.pop.tip.TipPop;
import com.dornelio.mimi.widget.view.VideoAutoPlayController;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HenJListFragment extends BaseFragment<HenJListConstract.Presenter>
        implements HenJListConstract.View2, FeedActionListener, ImageClickCallback, View.OnClickListener {
    private int pageCount;

    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private LinearLayout searchLayout;
    private LinearLayout recordLayout;
    int page = 1;
    OffsetLinearLayoutManager layoutManager;
    VideoAutoPlayController videoHelper;
    private HenJAdapter adapter;
    /**
     * Row whose music is currently marked as playing, or -1 while none has been; onMusicEvent uses
     * it to switch off the old row when another one reports.
     */
    private int playingPosition = -1;
    /**
     * Rows in adapter order: every position handed to the click callbacks indexes this list, and
     * in this class loaded pages are only ever appended to it.
     */
    ArrayList<HenJListBean> letterList = new ArrayList<>();

    Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_henj_layout;
    }

    /**
     * Each line dereferences a view or the adapter assigned in initView, so this must run after
     * initView or it throws a NullPointerException.
     */
    private void initListeners() {
        recordLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        adapter.setItemClickListener(this);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.addOnScrollListener(new HenJScrollListener(this));
        loadingLayout.setRefreashClickListener(new HenJClickListener(this));
    }

    @Override
    protected void refreshData() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the two header buttons are routed, each to its own ARouter path; any other view id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.ll_xunzhao:
                ARouter.getInstance().build("/activity/henj/henjsearch").navigation();
                break;
            case R.id.ll_jilu:
                ARouter.getInstance().build("/activity/henj/henjcommit").navigation();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so the bus stops delivering events to
        // this fragment once it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        RxBus.getDefault().register(this);
    }

    @Override
    protected HenJListPresenter createPresenter() {
        return new HenJListPresenter(this, new HenJModelImpl());
    }

    private String userId;

    /**
     * userId was stored by openWriteActivity before checkFreeBack ran. Only the latest tap's
     * userId is used, so two quick taps both route to the second author. True opens the write
     * screen straight away; false defers the choice to onUserInfo.
     */
    @Override
    public void onFreeBackChecked(boolean isFree) {
        if (isFree) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", userId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            // "_self" asks for the current user's own info
            presenter.getUserInfo("_self");
        }
    }


    @Override
    public void onLoadFinished() {

    }

    @Override
    public void getFreeBackCountFail() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    public void onEdit(int position) {

    }

    public void onShare(int position) {

    }

    public void onHide(int position) {

    }

    public void onBlock(int position) {

    }

    public void onMore(int position) {

    }

    public void onDelete(int position) {

    }


    @Override
    public void onThumbUp(int position) {
        // An already-liked row only shows a toast. Otherwise the request goes out and the row is
        // marked liked and its count raised at once, without waiting for the reply; for example 7
        // likes are shown as 8.
        if (letterList.get(position).getImpressionLetter().isIsThumple()) {
            com.blankj.utilcode.util.ToastUtils.showShort("该内容您已点赞");
        } else {
            presenter.removeItem(letterList.get(position).getImpressionLetter().getLetterId());
            letterList.get(position).getImpressionLetter().setIsThumple(true);
            letterList.get(position).getImpressionLetter().setThumbupNum(letterList.get(position).getImpressionLetter().getThumbupNum() + 1);
            // The non-null payload reaches the adapter's payload-aware bind, allowing a partial
            // rebind of just this row.
            adapter.notifyItemChanged(position, 0);
        }
    }

    @Override
    public void onLoadError(int code, String msg) {
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more started the failed request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // These three codes make the loading layout show status 90001; every other code shows the
        // empty view, passing this fragment as its listener.
        if (code == 4000 || code == 4001 || code == 4002) {
            loadingLayout.showStatus(90001);
        } else {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "您所在的城市还未有人记录痕迹,快去记录一下", "记录", this);
        }
    }


    @Override
    public void showCommentPop(int position) {
        // The cast works because asCustom is given a CommentPop; the letter id, page 1 and the
        // row's comment count are set before show so the popup opens on the first page of that
        // letter's comments.
        CommentPop commentPop = (CommentPop) new com.lxj.xpopup.XPopup.Builder(getActivity())
                .asCustom(new CommentPop(getActivity()));
        commentPop.setLetterId(letterList.get(position).getImpressionLetter().getLetterId());
        commentPop.setPage(1);
        commentPop.setCommentCount(letterList.get(position).getImpressionLetter().getCommentNum());
        commentPop.show();
    }

    @Override
    public void openWriteActivity(int position) {
        // Appending an empty string turns the numeric author id into the text later sent as the
        // reUserId extra.
        userId = letterList.get(position).getImpressionLetter().getUserId() + "";
        presenter.checkFreeBack();
    }

    public void onNotOpen(int position) {
        com.blankj.utilcode.util.ToastUtils.showShort("该功能即将开放，敬请期待");
    }

    @Override
    public void showTipPop(int position) {
        TipPop tipPop = (TipPop) new com.lxj.xpopup.XPopup.Builder(getActivity())
                .asCustom(new TipPop(getActivity(), letterList.get(position).getImpressionLetter().getLetterId(), false));
        tipPop.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        int position = event.getPosition();
        // Only events carrying position 1 reload the feed; any other position is ignored here.
        if (position == 1) {
            refreshData();
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        searchLayout = rootView.findViewById(R.id.ll_xunzhao);
        recordLayout = rootView.findViewById(R.id.ll_jilu);
        loadingLayout = rootView.findViewById(R.id.frameLayout4Loading);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // video play zone: 180dp above and below the screen centre
        int minY = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2 - com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        // Example: a 2400 px screen at density 3 makes 180dp equal 540 px, giving minY 660 and
        // maxY 1740.
        int maxY = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2 + com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        videoHelper = new VideoAutoPlayController(R.id.video, minY, maxY, letterList);

        layoutManager = new OffsetLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new HenJAdapter(getActivity(), this, R.layout.henj_item_none, R.layout.henj_item_single,
                R.layout.henj_item_single_video,
                R.layout.henj_item_twovideo,
                R.layout.henj_item_nineimage);
        recyclerView.setAdapter(adapter);
        adapter.setData(letterList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F), 0));
        // With auto load-more on, the footer asks for the next page as soon as the list is
        // scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent event) {
        int position = event.getPosition();
        boolean isPlay = event.isPaly();
        // When the event is for a different row, the old row's music flag is cleared and redrawn;
        // the size check keeps an index past the end from throwing. Example: row 2 is playing and
        // an event for row 5 arrives, so row 2 is set not playing.
        if (playingPosition != -1 && playingPosition != position) {
            if (playingPosition < letterList.size())
                if (letterList.get(playingPosition).getImpressionLetter().getMusic() != null) {
                    letterList.get(playingPosition).getImpressionLetter().getMusic().setPalying(false);
                    adapter.notifyItemChanged(playingPosition, 0);
                }
        }
        // A row becomes current only for a non-empty list, a position other than -1 and a letter
        // that has music, and it takes the event's play flag, so a pause for the current row keeps
        // playingPosition but clears its flag. An event with -1 still stops the old row above
        // while leaving playingPosition unchanged.
        if (letterList.size() != 0)
            if (position != -1)
                if (letterList.get(position).getImpressionLetter().getMusic() != null) {
                    playingPosition = position;
                    letterList.get(position).getImpressionLetter().getMusic().setPalying(isPlay);
                    adapter.notifyItemChanged(position, 0);
                }
    }

    @Override
    public void onListLoaded(BaseResponse<List<HenJListBean>> response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty page marks no more data so load-more stops asking; a non-empty page is
        // appended after the rows already shown.
        if (response.getData() == null || response.getData().size() == 0) {
            refreshLayout.setNoMoreData(true);
        }
        if (response.getData() != null)
            if (response.getData().size() > 0) {
                letterList.addAll(response.getData());
            }
        adapter.setData(letterList);
        // The empty view appears only when no rows exist at all, so an empty later page leaves the
        // earlier rows on screen.
        if (letterList.size() == 0) {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "您所在的城市还未有人记录痕迹,快去记录一下", "记录", this);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.showContent();
        }
    }

    @Override
    public void onUserInfo(SelfUserBean user) {
        // An expiry time equal to or later than the current time in milliseconds opens the write
        // screen with the same extras as onFreeBackChecked; an earlier one opens HuiFuPop for the
        // stored author id.
        if (user.getNobelExpireTime() >= System.currentTimeMillis()) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", userId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            new com.lxj.xpopup.XPopup.Builder(getActivity()).asCustom(new HuiFuPop(getActivity(), userId)).show();
        }
    }


    protected void openImages(int pos, ArrayList<TopBean.RecordsBean.FileinfosBean> list) {
        ARouter.getInstance().build("/imagebrowser/ImagePagerActivity")
                .withInt("image_index", pos)
                .withTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                .withParcelableArrayList("image_urls", list).navigation();
    }

    @Override
    public void onImageClick(int position, int pos) {
        if (letterList.size() != 0) {
            openImages(position, letterList.get(pos).getImpressionLetter().getFileinfos());
        }
    }
}
