/*
 * Shows search results as the same letter feed as the list fragment, with the same like, comment,
 * tip, image and write-back actions. The filter map arrives in the launching intent under "map",
 * and initView ends with autoRefresh so the first refresh starts as soon as the screen is built.
 * Loaded pages reach onListLoaded and are appended to letterList, which the adapter draws, and
 * failures reach onError. Writing back runs openWriteActivity, then checkFreeBack answered in
 * onWriteCheck, then onUserInfo when that answer is false.
 */
package com.dornelio.mimi.function.henj;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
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
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HenJResultActivity extends BaseActivity<HenJResultConstract.Presenter>
        implements HenJResultConstract.HenJResultView, FeedActionListener, ImageClickCallback, View.OnClickListener {


    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    int page = 1;
    OffsetLinearLayoutManager layoutManager;
    VideoAutoPlayController videoHelper;
    private HenJAdapter adapter;
    /**
     * -1 means no row has been marked as playing yet.
     */
    private int playingPosition = -1;
    ArrayList<HenJListBean> letterList = new ArrayList<>();
    /**
     * Filter map taken from the intent extras in initView.
     */
    Map<String, String> params;
    private String userId;

    @Override
    protected void initListeners() {
        adapter.setItemClickListener(this);
        refreshLayout.setOnRefreshListener(new HenJResultRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HenJResultLoadMoreListener(this));
        recyclerView.addOnScrollListener(new HenJResultScrollListener(this));
        loadingLayout.setRefreashClickListener(new HenJResultClickListener(this));
    }


    private ImageView avatarImage;

    @Override
    protected void initView() {
        getTitleView().setText("搜索结果");
        setTitleBarOption(false);
        // An intent without extras fails at getExtras, and one without a "map" entry leaves params
        // null so the log line below throws a NullPointerException.
        params = (Map<String, String>) getIntent().getExtras().getSerializable("map");
        Log.i(TAG, "initView: map " + params.toString());
        loadingLayout = findViewById(R.id.frameLayout4Loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // video play zone: 180dp above and below the screen centre
        int minY = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2 - com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        // Same play zone as the list fragment: half the screen height plus or minus 180dp
        // converted to pixels.
        int maxY = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2 + com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        videoHelper = new VideoAutoPlayController(R.id.video, minY, maxY, letterList);

        layoutManager = new OffsetLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HenJAdapter(this, this, R.layout.henj_item_none, R.layout.henj_item_single,
                R.layout.henj_item_single_video,
                R.layout.henj_item_twovideo,
                R.layout.henj_item_nineimage);
        recyclerView.setAdapter(adapter);
        adapter.setData(letterList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F), 0));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Starts the first refresh only after the adapter, header and footer are all in place.
        refreshLayout.autoRefresh();
    }

    @Override
    protected HenJResultConstract.Presenter createPresenter() {
        return new HenJResultPresenter(this, new HenJResultModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.henj_result_layout;
    }

    @Override
    public void onWriteCheck(boolean necessarily) {
        if (necessarily) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", userId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            // "_self" asks for the current user's own info
            presenter.loadUserInfo("_self");
        }
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void getFreeBackCountFail() {

    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onLoadDone() {

    }

    @Override
    public void onEmpty() {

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
        // An already-liked row only shows a toast; otherwise the thumbUp request goes out and the
        // row is updated locally straight away, for example 12 likes shown as 13 before any reply
        // arrives.
        if (letterList.get(position).getImpressionLetter().isIsThumple()) {
            com.blankj.utilcode.util.ToastUtils.showShort("该内容您已点赞");
        } else {
            presenter.thumbUp(letterList.get(position).getImpressionLetter().getLetterId());
            letterList.get(position).getImpressionLetter().setIsThumple(true);
            letterList.get(position).getImpressionLetter().setThumbupNum(letterList.get(position).getImpressionLetter().getThumbupNum() + 1);
            // Payload 0 asks the adapter for a partial rebind of just this row.
            adapter.notifyItemChanged(position, 0);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Clears the loading state and stops both refresh and load-more, since either one may have
        // started the failed request.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Codes 4000 to 4002 show status 90001; any other code shows the no-results view with this
        // activity passed as its listener.
        if (code == 4000 || code == 4001 || code == 4002) {
            loadingLayout.showStatus(90001);
        } else {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "未找到相关数据", "返回", this);
        }
    }


    @Override
    public void showCommentPop(int position) {
        CommentPop commentPop = (CommentPop) new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new CommentPop(this));
        commentPop.setLetterId(letterList.get(position).getImpressionLetter().getLetterId());
        commentPop.setPage(1);
        commentPop.setCommentCount(letterList.get(position).getImpressionLetter().getCommentNum());
        commentPop.show();
    }

    @Override
    public void openWriteActivity(int position) {
        // The author id is kept as text until onWriteCheck or onUserInfo uses it; a second tap
        // before then replaces it.
        userId = letterList.get(position).getImpressionLetter().getUserId() + "";
        presenter.checkFreeBack();
    }

    public void onNotOpen(int position) {
        com.blankj.utilcode.util.ToastUtils.showShort("该功能即将开放，敬请期待");
    }

    @Override
    public void showTipPop(int position) {
        TipPop tipPop = (TipPop) new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new TipPop(this, letterList.get(position).getImpressionLetter().getLetterId(), false));
        tipPop.show();
    }

    /**
     * Keeps at most one row marked as playing: an event for another row first clears the old row's
     * flag while that index is still inside the list, then the event's row takes the play flag if
     * it has music. Example: row 0 plays and an event for row 3 with isPlay false clears row 0 and
     * leaves row 3 paused, with playingPosition now 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent event) {
        int position = event.getPosition();
        boolean isPlay = event.isPaly();
        if (playingPosition != -1 && playingPosition != position) {
            if (playingPosition < letterList.size())
                if (letterList.get(playingPosition).getImpressionLetter().getMusic() != null) {
                    letterList.get(playingPosition).getImpressionLetter().getMusic().setPalying(false);
                    adapter.notifyItemChanged(playingPosition, 0);
                }
        }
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
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Null or empty data ends paging; non-empty data is appended, so rows build up across
        // pages.
        if (response.getData() == null || response.getData().size() == 0) {
            refreshLayout.setNoMoreData(true);
        }
        if (response.getData() != null)
            if (response.getData().size() > 0) {
                letterList.addAll(response.getData());
            }
        adapter.setData(letterList);
        // The no-results view appears only while the list holds no rows at all.
        if (letterList.size() == 0) {
            loadingLayout.showEmptyView(getResources().getDrawable(R.mipmap.empty_icon_iv), "未找到相关数据", "返回", this);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.showContent();
        }
    }

    @Override
    public void onUserInfo(SelfUserBean user) {
        // An expiry time not earlier than System.currentTimeMillis opens the write screen; an
        // earlier one opens HuiFuPop for the stored author.
        if (user.getNobelExpireTime() >= System.currentTimeMillis()) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", userId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            new com.lxj.xpopup.XPopup.Builder(this).asCustom(new HuiFuPop(this, userId)).show();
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

    @Override
    public void onClick(View v) {

    }
}
