/*
 * Shows the recommend feed in a RecyclerView with pull-to-refresh and load-more. It starts from
 * the primary feed and switches to the hot feed once a primary page comes back with fewer than 10
 * records. The records list is the shared state: refresh clears it, each loaded page is appended,
 * and the same list object is given to the adapter and to VideoScrollHelper. A reply first asks
 * getFreeBackCount, may then ask getUserInfo, and both answers read the replyUserId stored at the
 * click. MusicEvent posts move the playing flag from the previous record to the new one.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.IndexAdapter;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.event.MusicEvent;
import com.dornelio.mimi.util.VideoScrollHelper;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.comment.CommentPop;
import com.dornelio.mimi.widget.pop.huifu.HuiFuPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.dornelio.mimi.widget.pop.tip.TipPop;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class RecommedFragment extends BaseFragment<RecommedConstract.Presenter> implements
        RecommedConstract.RecommedView, FeedActionListener, ImageClickCallback {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private IndexAdapter adapter;
    private FrameLayout4Loading loadingLayout;
    OffsetLinearLayoutManager layoutManager;


    VideoScrollHelper videoHelper;//视频逻辑
    /**
     * Set by onReplyClick and read later by onReplyAllowed and onUserInfo; a second reply click
     * before those answers arrive overwrites it.
     */
    private String replyUserId;
    /**
     * Changed in place rather than replaced: RecommedRefreshListener clears it and the load
     * callbacks append to it.
     */
    ArrayList<TopBean.RecordsBean> records = new ArrayList<>();
    /**
     * page and hotPage both count from 1 and advance independently; a failed request takes its
     * counter back. A refresh resets both.
     */
    int page = 1;
    int hotPage = 1;
    /**
     * Chooses the request RecommedLoadMoreListener sends: getFeed with page while true, and
     * getHotFeed with hotPage once onMoreFeedLoaded sets it to false.
     */
    boolean primaryFeedActive = true;//首次是否是主列表,还是热门列表
    /**
     * Set only in onMusicEvent, where it is checked against records.size() because the list can
     * shrink on refresh.
     */
    private int playingPosition = -1;//正在播放的音乐position
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommed;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        loadingLayout = rootView.findViewById(R.id.frameLayout4Loading);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The band given to the video helper is centred on ScreenUtils.getScreenHeight() / 2, with i.a(180.0F) above and
        // below it.
        int top_Y = ScreenUtils.getScreenHeight() / 2 - com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        // For a 1920-pixel-high screen where 180dp is 540 pixels, top_Y is 420 and bottom_Y is
        // 1500.
        int bottom_Y = ScreenUtils.getScreenHeight() / 2 + com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        videoHelper = new VideoScrollHelper(R.id.video, top_Y, bottom_Y, records);

        layoutManager = new OffsetLinearLayoutManager(getActivity());
        layoutManager.setOrientation(OffsetLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new IndexAdapter(getActivity(),
                this,
                R.layout.recomend_item_none,
                R.layout.recomend_item_single,
                R.layout.recomend_item_single_video,
                R.layout.recomend_item_twovideo,
                R.layout.recomend_item_nineimage);
        recyclerView.setAdapter(adapter);
        adapter.setData(records);
        recyclerView.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(10.0F), 1));

        // With auto load-more, the layout fires the load-more listener by itself when the list
        // reaches its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    /**
     * Reads adapter, refreshLayout, recyclerView and loadingLayout, so initView must already have
     * assigned them.
     */
    private void initListeners() {
        adapter.setActionListener(this);
        refreshLayout.setOnRefreshListener(new RecommedRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new RecommedLoadMoreListener(this));
        recyclerView.addOnScrollListener(new RecommendScrollListener(this));

        loadingLayout.setRefreashClickListener(new RecommendRetryClickListener(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    @Override
    protected void loadData() {

        // autoRefresh runs RecommedRefreshListener, so the first load also goes through the page
        // reset and getFeed(1, 10).
        refreshLayout.autoRefresh();
    }

    @Override
    protected RecommedConstract.Presenter createPresenter() {

        return new RecommedPresenter(this, new RecommendModelImpl());
    }

    /**
     * For example, with row 2 playing and an event for row 5, row 2 is set to not playing and
     * redrawn, then row 5 takes the event's state and becomes playingPosition. The old index is
     * checked against records.size() because a refresh may have emptied or shortened the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent event) {
        int position = event.getPosition();
        boolean isPlaying = event.isPaly();
        //上一首停止播放
        if (playingPosition != -1 && playingPosition != position && playingPosition < records.size() && records.get(playingPosition).getMusic() != null) {
            records.get(playingPosition).getMusic().setPalying(false);
            // A non-null payload lets RecyclerView hand the change to the adapter's payload-aware
            // bind.
            adapter.notifyItemChanged(playingPosition, 0);
        }
        // Only emptiness and -1 are checked, so position must index a record. An event for the row
        // already playing skips the first block and just updates its state, as for a pause.
        if (records.size() != 0 && position != -1 && records.get(position).getMusic() != null) {
            playingPosition = position;
            records.get(position).getMusic().setPalying(isPlaying);
            adapter.notifyItemChanged(position, 0);
        }
    }

    /**
     * Reached after onReplyAllowed(false) asks for the user's own record. Both times are in
     * milliseconds, so an expiry at or after now opens the write screen directly; otherwise
     * HuiFuPop is shown for replyUserId.
     */
    @Override
    public void onUserInfo(SelfUserBean body) {
        //判断是否能回复
        if (body.getNobelExpireTime() >= System.currentTimeMillis()) {
            // Same route and extras as the allowed branch of onReplyAllowed.
            ARouter.getInstance()

                    .build("/activity/write/WriteActivity")
                    .withString("reUserId", replyUserId)//被回复人的id
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            new XPopup.Builder(getActivity())
                    .asCustom(new HuiFuPop(getActivity(), replyUserId))
                    .show();
        }
    }

    @Override
    public void onFeedLoaded(BaseResponse<TopBean> body) {
        // Both indicators are ended, whichever of the two is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty page turns on no-more-data, which stops further load-more; 0 records
        // adds nothing but still passes records to the adapter.
        if (body.getData().getRecords() == null||body.getData().getRecords().size()==0){
            refreshLayout.setNoMoreData(true);
        }
        if (body.getData().getRecords()!=null){
            records.addAll(body.getData().getRecords());
        }
        adapter.setData(records);
        //空数据占位消失
        if (refreshLayout.getVisibility() == View.INVISIBLE) {
            // onFirstLoadError hides the list for codes 4000 to 4002, so the next successful page
            // shows it again and clears the status view.
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.hideStatus();
        }
    }

    @Override
    public void onMoreFeedLoaded(BaseResponse<TopBean> body) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (body.getData().getRecords()!=null){
            records.addAll(body.getData().getRecords());
        }
        //首次主列表数据不足够,加载热门数据
        if (body.getData().getRecords() == null || body.getData().getRecords().size() < 10) {
            // 10 is the page size the listeners request. For example, 7 records or a null list
            // means the primary feed is used up, so the feed switches to hot, while 10 records
            // just goes to the adapter.
            primaryFeedActive = false;
            // Hot page 1 is requested right here, so the next load-more, which increments first,
            // asks for hot page 2. The rows appended above reach the adapter only on its next
            // setData call.
            hotPage = 1;
            presenter.getHotFeed(hotPage, 10);
        } else {
            adapter.setData(records);
        }
        //空数据占位消失
        if (refreshLayout.getVisibility() == View.INVISIBLE) {
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.hideStatus();
        }
    }


    @Override
    public void onThumbUpSuccess() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadMoreError(int code, String serverMsg) {
        // For example, a failed hot page 3 leaves hotPage at 2, so the next load-more asks for 3
        // again.
        hotPage--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // For these codes the status 90001 is shown, but unlike onFirstLoadError the list stays
        // visible.
        if (code == 4000 || code == 4001 || code == 4002) {
            loadingLayout.showStatus(90001);
        }
    }


    @Override
    public void getFreeBackCountFail() {

    }

    @Override
    public void onFirstLoadError(int code, String serverMsg) {
        // After a failed refresh this leaves page at 0; the next refresh sets it back to 1.
        page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (code == 4000 || code == 4001 || code == 4002) {

            // Hiding the list here is what onFeedLoaded and onMoreFeedLoaded check before showing
            // it again.
            refreshLayout.setVisibility(View.INVISIBLE);

            loadingLayout.showStatus(90001);

        }
    }

    @Override
    public void onItemDetached(int pos) {//啥都不做
    }

    @Override
    public void onItemAttached(int pos) {

    }

    @Override
    public void onReportClick(int pos) {
        new XPopup.Builder(getActivity())
                .asCustom(new TipPop(getActivity(), records.get(pos).getLetterId(), false))
                .show();
    }

    /**
     * Sends a like for the record at pos and shows it locally.
     */
    @Override
    public void onThumbUp(int pos) {
        // An already liked record only gets a toast; no request is sent.
        if (records.get(pos).isIsThumple()) {//已经点赞
            ToastUtils.showShort("该内容您已点赞");
            return;
        }
        //后台点赞
        presenter.thumbUp(records.get(pos).getLetterId());
        //点亮小爱心
        records.get(pos).setIsThumple(true);
        // The record is marked liked and its count raised right after the request is sent, without
        // waiting for the answer; for example, 4 likes shows 5.
        records.get(pos).setThumbupNum(records.get(pos).getThumbupNum()+1);
        //刷新显示
        adapter.notifyItemChanged(pos, 0);
    }

    @Override
    public void showCommentPop(int pos) {
        // The cast relies on asCustom returning the CommentPop it was given, which is then set up
        // with the letter id, page 1 and the comment count before show.
        CommentPop commentPop = (CommentPop) new XPopup.Builder(getActivity())
                .asCustom(new CommentPop(getActivity()));
        commentPop.setLetterId(records.get(pos).getLetterId());
        commentPop.setPage(1);
        commentPop.setCommentCount(records.get(pos).getCommentNum());
        commentPop.show();
    }

    @Override
    public void onShareClick(int pos) {
        new XPopup.Builder(getActivity())
                .asCustom(new SharePop(
                        getActivity(),
                        0,
                        "",
                        records.get(pos).getLetterId(),
                        getResources().getString(R.string.share_text),
                        0))
                .show();
    }

    @Override
    public void onReplyClick(int pos) {
        // Concatenation turns the id into a String whatever its type; the answer to the request
        // below arrives in onReplyAllowed.
        replyUserId = records.get(pos).getUserId() + "";
        //先查询是否允许发信件
        presenter.getFreeBackCount();
    }

    /**
     * true opens the write screen at once; false asks for the own user with "_self" so that
     * onUserInfo can decide.
     */
    @Override
    public void onReplyAllowed(boolean allow) {
        //如果允许回复
        if (allow) {
            ARouter.getInstance()

                    .build("/activity/write/WriteActivity")
                    .withString("reUserId", replyUserId)//被回复人的id
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {//不允许回复
            //先检测用户贵族信息,再判定是否弹出提示回复
            //正常请求用户信息
            presenter.getUserInfo("_self");

        }
    }

    @Override
    public void onItemVideoStart(int pos) {

    }

    @Override
    public void onItemVideoStop(int pos) {

    }

    @Override
    public void onItemPlayStart(int pos) {

    }

    @Override
    public void onItemMusicChanged(int pos) {

    }

    /**
     * Opens the image pager route with the start index and the file list as parcelables, using
     * fade transitions.
     */
    protected void openImageBrowser(int index, ArrayList<TopBean.RecordsBean.FileinfosBean> imgurl) {

        ARouter.getInstance()
                .build("/imagebrowser/ImagePagerActivity")
                .withInt("image_index", index)
                .withTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                .withParcelableArrayList("image_urls", imgurl)
                .navigation();

    }

    @Override
    public void onImageClick(int position, int dataIndex) {
        // position is the image to start at and dataIndex the record whose files are shown;
        // nothing opens while records is empty.
        if (records.size() != 0) {

            openImageBrowser(position, records.get(dataIndex).getFileinfos());
        }
    }
}
