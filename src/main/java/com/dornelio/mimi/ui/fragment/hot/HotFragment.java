/*
 * Shows the hot feed as a pull-to-refresh list of letters and reacts to actions on each item. The
 * refresh and load-more listeners set page and ask HotPresenter for it. Each result is appended to
 * records, and the refresh layout is told to finish. Item actions read records by adapter
 * position. A like updates the item at once, before the server replies, and music events move the
 * playing mark from one item to another.
 */
package com.dornelio.mimi.ui.fragment.hot;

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
import com.dornelio.mimi.adapter.IndexAdapter;
import com.dornelio.mimi.base.BaseFragment;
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
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.dornelio.mimi.widget.pop.tip.TipPop;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment<HotConstract.Presenter> implements HotConstract.HotView, FeedActionListener, ImageClickCallback {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private IndexAdapter indexAdapter;
    private FrameLayout4Loading loadingLayout;
    OffsetLinearLayoutManager layoutManager;
    VideoScrollHelper videoHelper;
    /**
     * The same list object goes to the adapter and to videoHelper. Clearing it on refresh and
     * appending in appendTopPage therefore change what both of them see.
     */
    ArrayList<TopBean.RecordsBean> records = new ArrayList<>();
    /**
     * The page number is 1-based. Refresh resets it to 1, load-more increments it before each
     * request, and a failed request takes it back.
     */
    int page = 1;
    /**
     * Adapter position of the item that onMusicEvent last marked, or -1 while none has been
     * marked.
     */
    private int playingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingLayout = view.findViewById(R.id.frameLayout4Loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        // The two bounds sit symmetrically around ScreenUtils.getScreenHeight() / 2. If ScreenUtils.getScreenHeight() returned 1920 and
        // SizeUtils.dp2px(180.0F) returned 540, they would be 420 and 1500.
        final int minVideoHeight = ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(180.0F);
        final int maxVideoHeight = ScreenUtils.getScreenHeight() / 2 + SizeUtils.dp2px(180.0F);//手机上半屏和下半屏的分割线
        // videoHelper gets the video view id, the two height bounds and the shared records list.
        videoHelper = new VideoScrollHelper(R.id.video, minVideoHeight, maxVideoHeight, records);

        layoutManager = new OffsetLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        indexAdapter = new IndexAdapter(getActivity(), this, R.layout.recomend_item_none, R.layout.recomend_item_single, R.layout.recomend_item_single_video, R.layout.recomend_item_twovideo, R.layout.recomend_item_nineimage);
        recyclerView.setAdapter(indexAdapter);
        // appendTopPage repeats this call with the same list after each page arrives.
        indexAdapter.d(records);
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(5.0F), 2));

        // With auto load more on, reaching the end of the list starts HotLoadMoreListener without
        // a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Override
    protected HotConstract.Presenter createPresenter() {
        return new HotPresenter(this, new HotModelImpl());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListeners uses the views and adapter that initView assigns, so those fields must
        // already be set.
        initListeners();
    }

    private void initListeners() {
        indexAdapter.setActionListener(this);
        refreshLayout.setOnRefreshListener(new HotRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HotLoadMoreListener(this));
        recyclerView.addOnScrollListener(new HotScrollListener(this));
        loadingLayout.setRefreashClickListener(new HotRetryClickListener(this));
    }


    @Override
    protected void lazyLoad() {
        // autoRefresh runs HotRefreshListener, which resets page to 1 and asks for the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadError(int code, String msg) {
        // Takes back the page that HotLoadMoreListener added. For example, a failed request for
        // page 3 puts page back to 2, so the next load-more asks for page 3 again.
        page--;
        // Both indicators are finished because the error may follow either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only codes 4000, 4001 and 4002 hide the list and show the error view with 90001. Other
        // codes leave the list as it is.
        if (code == 4000 || code == 4001 || code == 4002){
            refreshLayout.setVisibility(View.INVISIBLE);
            loadingLayout.showErrorView(90001);
            return;
        }
    }

    @Override
    public void onTopReloaded(BaseResponse<TopBean> topBeanBaseResponse) {

    }

    @Override
    public void appendTopPage(BaseResponse<TopBean> topBeanBaseResponse) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // getData() must not be null here. A null or empty records list marks the end of the feed,
        // so the footer stops loading more.
        if (topBeanBaseResponse.getData().getRecords() == null || topBeanBaseResponse.getData().getRecords().size() == 0) {
            refreshLayout.setNoMoreData(true);
        }
        if (topBeanBaseResponse.getData().getRecords() != null) {
            records.addAll(topBeanBaseResponse.getData().getRecords());
        }
        // This runs even when nothing was added, so the adapter also sees a list that a refresh
        // has just cleared.
        indexAdapter.d(records);

        // showLoadError hides the list for the three error codes, and the next successful page
        // shows it and the content view again.
        if (refreshLayout.getVisibility() == View.INVISIBLE){
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.showContentView();
        }
    }


    @Override
    public void onThumbUp(int position) {
        // An item already liked only shows a toast and sends nothing, so a like is requested at
        // most once while the item stays in records.
        if (records.get(position).isIsThumple()) {
            ToastUtils.showShort("该内容您已点赞");
            return;
        }
        presenter.likeLetter(records.get(position).getLetterId());
        // The flag and count change right away, without waiting for the request's result. For
        // example, a count of 7 shows as 8 at once.
        records.get(position).setIsThumple(true);
        records.get(position).setThumbupNum(records.get(position).getThumbupNum() + 1);
        // The payload 0 asks the adapter to rebind only part of this item instead of redrawing it
        // in full.
        indexAdapter.notifyItemChanged(position, 0);
    }


    @Override
    public void onItemAvatarClick(int position) {

    }

    @Override
    public void onItemFollow(int position) {

    }

    @Override
    public void onItemCommentClick(int position) {

    }

    @Override
    public void showCommentPop(int position) {
        // The popup gets the item's letter id, starts at comment page 1 and receives the current
        // comment count before show().
        CommentPop commentPop = (CommentPop) new XPopup.Builder(getActivity()).asCustom(new CommentPop(getActivity()));
        commentPop.setLetterId(records.get(position).getLetterId());
        commentPop.setPage(1);
        commentPop.setCommentCount(records.get(position).getCommentNum());
        commentPop.show();
    }

    @Override
    public void openWriteActivity(int position) {
        // The user id is turned into a string by concatenation, and this screen always passes a
        // remailPrice of 0.
        ARouter.getInstance().build("/activity/write/WriteActivity").withString("reUserId", records.get(position).getUserId() + "").withInt("remailPrice", 0).navigation();
    }

    @Override
    public void showTipPop(int position) {
        new XPopup.Builder(getActivity()).asCustom(new TipPop(getActivity(), records.get(position).getLetterId(), false)).show();
    }

    @Override
    public void showSharePop(int position) {
        new XPopup.Builder(getActivity()).asCustom(new SharePop(getActivity(), 0, "", records.get(position).getLetterId(), getResources().getString(R.string.share_text), 0)).show();
    }

    @Override
    public void onItemBlock(int position) {

    }

    @Override
    public void onItemDelete(int position) {

    }

    @Override
    public void onItemReport(int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent event) {
        int eventPosition = event.getPosition();
        boolean isPlay = event.isPaly();
        // When the event is for a different item, the item that was playing is marked stopped and
        // rebound first.
        if (playingPosition != -1 && playingPosition != eventPosition) {
            // The bound check covers a list emptied or shortened by refresh, where playingPosition
            // may no longer index records.
            if (playingPosition < records.size() && records.get(playingPosition).getMusic() != null) {
                records.get(playingPosition).getMusic().setPalying(false);
                indexAdapter.notifyItemChanged(playingPosition, 0);
            }
        }
        // eventPosition is not checked against records.size(), so it must index records. For
        // example, with playingPosition 2 and a play event for 5, item 2 is cleared, item 5 is
        // marked playing and playingPosition becomes 5.
        if (records.size() != 0 && eventPosition != -1 && records.get(eventPosition).getMusic() != null) {
            playingPosition = eventPosition;
            records.get(eventPosition).getMusic().setPalying(isPlay);
            indexAdapter.notifyItemChanged(eventPosition, 0);
        }
    }

    @Override
    public void onTipError(int code, String msg) {

    }

    /**
     * The list is cast to a raw ArrayList, so getFileinfos() must return an ArrayList at runtime
     * or the cast throws.
     */
    protected void openImageBrowser(int imagePosition, List<TopBean.RecordsBean.FileinfosBean> urls) {
        ARouter.getInstance().build("/imagebrowser/ImagePagerActivity").withInt("image_index", imagePosition).withTransition(R.anim.abc_fade_in, R.anim.abc_fade_out).withParcelableArrayList("image_urls", (ArrayList) urls).navigation();
    }

    @Override
    public void onItemClick(int picPosition, int clickPosition) {
        // clickPosition picks the letter, and picPosition is the image index the browser opens
        // first within that letter's files.
        if (records != null) {
            openImageBrowser(picPosition, records.get(clickPosition).getFileinfos());
        }
    }
}
