/*
 * Shows a paged list of received letters with pull-to-refresh and load-more, and handles the item
 * actions reported by the adapter. Pages arrive in showLetters and are appended to the letters
 * list, which the VideoScrollHelper also holds, so every position a callback receives indexes that
 * list. Several actions take two steps: a click stores state such as reUserId, pendingWrite,
 * hasPendingVipUnlock or clickedPosition and calls the presenter, and a later view callback reads
 * that state. RxBus handlers update each letter's music and unlock state in place, and visibility
 * changes start and end page statistics.
 */
package com.dornelio.mimi.ui.fragment.receive;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.ReceiveAdapter;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.event.MusicEvent;
import com.dornelio.mimi.bean.event.UnlockEvent;
import com.dornelio.mimi.bean.event.UnreadNumEvent;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.util.VideoScrollHelper;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.listener.OnSendListener;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.ExtendValidity.ExtendValidtiyPop;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.dornelio.mimi.widget.pop.comment.CommentPop;
import com.dornelio.mimi.widget.pop.huifu.HuiFuPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.dornelio.mimi.widget.pop.tip.TipPop;
import com.dornelio.mimi.widget.pop.unlock.NoVipUnlockPop;
import com.dornelio.mimi.widget.pop.unlock.VipUnlockPop;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReceiveFragment extends BaseFragment<ReceiveConstract.Presenter> implements ReceiveConstract.View2, ImageClickCallback, FeedActionListener, OnSendListener {

    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    OffsetLinearLayoutManager layoutManager;
    ReceiveAdapter adapter;
    VideoScrollHelper videoHelper;
    private ExtendValidtiyPop extendValidityPop;

    /**
     * Set by NormalPop's constructor to the position of the letter the delete dialog was opened
     * for.
     */
    int deletePosition;
    /**
     * The id of the user being replied to, stored as a string by onReplyClick and later passed to
     * the write screen or the reply popup.
     */
    private String reUserId;
    /**
     * Set when onWriteReady reports false, so that the next onSelfUserLoaded continues the reply
     * by choosing between the write screen and the reply popup.
     */
    private boolean pendingWrite;

    /**
     * Updated in place by this class, so the video helper, which gets this same list, sees each
     * page that is appended.
     */
    ArrayList<TopBean.RecordsBean> letters = new ArrayList<TopBean.RecordsBean>();
    /**
     * The page number for list requests; onLoadError lowers it by one after a failed load.
     */
    int page = 1;
    /**
     * The position saved by onDeleteClick for markLetterRead to use; it is -1 until the first
     * click.
     */
    private int clickedPosition = -1;

    /**
     * A value of -1 means no item is marked as playing music.
     */
    private int playingPosition = -1;
    /**
     * True while no receive page statistics are open; setUserVisibleHint flips it so that
     * onPageStart and onPageEnd alternate.
     */
    private boolean statsStarted = true;

    @Override
    protected ReceiveConstract.Presenter createPresenter() {
        return new ReceivePresenter(this,
                new ReceiveModelImpl());
    }

    @Override
    protected void lazyLoad() {
        // Starts the refresh header, which runs the refresh listener set in bindListeners rather
        // than loading directly.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingLayout = (FrameLayout4Loading) view.findViewById(R.id.frameLayout4Loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The top and bottom of the band sit the same distance on either side of ScreenUtils.getScreenHeight() / 2.
        int centerRangeTop = ScreenUtils.getScreenHeight() / 2 - com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        int centerRangeBottom = ScreenUtils.getScreenHeight() / 2 + com.blankj.utilcode.util.SizeUtils.dp2px(180.0F);
        // Example: on a 1920 px tall screen at 3x density, 180 dp is 540 px, so the band runs from
        // 420 px to 1500 px.
        videoHelper = new VideoScrollHelper(R.id.video, centerRangeTop, centerRangeBottom, letters);

        layoutManager = new OffsetLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReceiveAdapter(getActivity(), this, R.layout.receive_item_none, R.layout.receive_item_single, R.layout.receive_item_single_video, R.layout.receive_item_twovideo, R.layout.receive_item_nineimage);
        adapter.d(letters);
        adapter.setOnReceiveListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(10.0F), 1));
        // With auto load-more on, the load-more listener fires as the list nears its end until
        // setNoMoreData(true) is called.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Built once and reused; showExtendValidity only calls show() while it is dismissed, so
        // repeated taps don't stack copies.
        extendValidityPop = (ExtendValidtiyPop) new XPopup.Builder(getActivity()).asCustom(new ExtendValidtiyPop(getActivity()));
        bindListeners();
    }

    /**
     * Each listener object receives this fragment. This must run at the end of initView, after the
     * views are found and the adapter is built, or these calls would hit null fields.
     */
    private void bindListeners() {
        adapter.setOnReceiveListener(this);
        adapter.setOnSendListener(this);
        refreshLayout.setOnRefreshListener(new ReceiveRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ReceiveLoadMoreListener(this));
        recyclerView.addOnScrollListener(new ReceiveScrollListener(this));
        loadingLayout.setRefreashClickListener(new ReceiveRetryClickListener(this));
    }

    /**
     * Set by onVipUnlockClick so that the next onSelfUserLoaded shows an unlock popup for
     * pendingUnlockPosition instead of the reply flow; it is cleared there.
     */
    private boolean hasPendingVipUnlock;
    private int pendingUnlockPosition = -1;

    /**
     * Appends the page to letters and redraws the whole list. Nothing in this method clears
     * earlier pages, and a null topBean adds nothing. The unread count becomes the number of
     * unread letters in the list.
     */
    @Override
    public void showLetters(TopBean topBean) {
        // Both finish calls run for every result, so the spinner stops whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (topBean != null) {
            // A null or empty record list marks the end of paging, which stops auto load-more from
            // firing again.
            if (topBean.getRecords() == null || topBean.getRecords().size() == 0) {
                refreshLayout.setNoMoreData(true);
            }
            if (topBean.getRecords() != null) {
                List<TopBean.RecordsBean> letters = topBean.getRecords();
                this.letters.addAll(letters);
                adapter.d(this.letters);
                //未读数为收件箱里未读信件的数目
                int unread = 0;
                // Example: read flags 0, 1 and 0 give a count of 2. The count is stored before the
                // event is posted, so a handler that reads AppPrefs on the event gets 2.
                for (TopBean.RecordsBean letter : this.letters) {
                    if (letter.getIsRead() == 0) {
                        unread++;
                    }
                }
                AppPrefs.setUnreadNum(unread);
                RxBus.getDefault().post(new UnreadNumEvent());
            }
        }
        // onLoadError hides the list for some error codes; the next result that arrives here shows
        // the list again and removes the state view.
        if (refreshLayout.getVisibility() == View.INVISIBLE) {
            refreshLayout.setVisibility(View.VISIBLE);
            loadingLayout.hideStateViews();
        }

    }

    @Override
    public void onLoadError(int stateCode, String errorMessage) {
        // Example: if page 3 fails with code 500, page becomes 2 and the list stays visible; with
        // code 4001, the list is also hidden and state 90001 is shown.
        page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (stateCode == 4000 || stateCode == 4001 || stateCode == 4002) {
            refreshLayout.setVisibility(View.INVISIBLE);
            loadingLayout.showState(90001);
        }
    }


    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onSelfUserLoaded(SelfUserBean userBean) {
        // One callback serves two flows. A pending VIP unlock takes priority and is cleared below;
        // otherwise the reply continues only if pendingWrite is set.
        if (!hasPendingVipUnlock) {
            if (pendingWrite) {
                // Expiry times are compared with System.currentTimeMillis, so they must be epoch
                // milliseconds; an expiry equal to now still counts as active.
                if (userBean.getNobelExpireTime() >= System.currentTimeMillis()) {
                    ARouter.getInstance().build("/activity/write/WriteActivity")
                            .withString("reUserId", reUserId)
                            .withInt("remailItemId", 30001)
                            .withInt("remailPrice", 0)
                            .navigation();
                } else {
                    HuiFuPop huiFuPop = new HuiFuPop(getActivity(), reUserId);
                    new XPopup.Builder(getActivity()).asCustom(huiFuPop).show();
                }
            }
        } else {
            hasPendingVipUnlock = false;
            if (userBean.getVipExpireTime() >= System.currentTimeMillis()) {
                //是vip
                VipUnlockPop vipUnlockPop = new VipUnlockPop(getActivity(), "亲爱的密密会员，您可免费解封信件", letters.get(pendingUnlockPosition).getLetterId(), pendingUnlockPosition);
                new XPopup.Builder(getActivity())
                        .asCustom(vipUnlockPop).show();
            } else {
                NoVipUnlockPop noVipUnlockPop = new NoVipUnlockPop(getActivity(), letters.get(pendingUnlockPosition).getLetterId(), pendingUnlockPosition);
                new XPopup.Builder(getActivity())
                        .asCustom(noVipUnlockPop).show();
            }
        }
    }


    @Override
    public void onWriteReady(boolean writeReady) {
        // If false, the own user is loaded so that onSelfUserLoaded can choose between the write
        // screen and the reply popup using the nobel expiry time.
        if (writeReady) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", reUserId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            pendingWrite = true;
            presenter.fetchSelfUser("_self");
        }
    }


    @Override
    public void onFreeBackCountLoaded() {
    }

    @Override
    public void showExtendValidity(int position) {
        // The position is not used; the same popup instance is shown for every item.
        if (extendValidityPop.isDismiss()) {
            extendValidityPop.show();
        }
    }

    @Override
    public void getFreeBackCountFail() {

    }

    @Override
    public void onThumbUpClick(int position) {
        // An already thumbed letter only shows a toast. Otherwise the row changes at once without
        // waiting for a reply: the flag is set, the count rises by one (4 becomes 5) and the row
        // is redrawn with payload 0 for a partial bind.
        if (letters.get(position).isIsThumple()) {
            ToastUtils.showShort("该内容您已点赞");
        } else {
            presenter.deleteLetter(letters.get(position).getLetterId());
            letters.get(position).setIsThumple(true);
            letters.get(position).setThumbupNum(letters.get(position).getThumbupNum() + 1);
            adapter.notifyItemChanged(position, 0);
        }
    }

    @Override
    public void onVipUnlockClick(int position) {
        // The position is kept because the unlock popup is only chosen in onSelfUserLoaded, once
        // the user's VIP expiry time has been loaded.
        hasPendingVipUnlock = true;
        pendingUnlockPosition = position;
        presenter.fetchSelfUser("_self");
    }

    @Override
    public void onCommentClick(int position) {
        // A new comment popup is built on each click and given the letter id, page 1 and the
        // letter's comment count before show().
        CommentPop commentPop = (CommentPop) new XPopup.Builder(getActivity())
                .asCustom(new CommentPop(getActivity()));
        commentPop.setLetterId(letters.get(position).getLetterId());
        commentPop.setPage(1);
        commentPop.setCommentCount(letters.get(position).getCommentNum());
        commentPop.show();
    }

    public void onAvatarClick(int position) {

    }

    public void onFollowClick(int position) {

    }

    @Override
    public void onReplyClick(int position) {
        // The numeric user id becomes a string through + "" and is kept for onWriteReady and
        // onSelfUserLoaded, which open the write screen or the reply popup later.
        reUserId = letters.get(position).getUserId() + "";
        presenter.fetchFreeBackCount();
    }

    @Override
    public void onShareClick(int position) {
        new XPopup.Builder(getActivity())
                .asCustom(new SharePop(getActivity(), 0, "", letters.get(position).getLetterId(), getResources().getString(R.string.share_text), 0))
                .show();
    }

    @Override
    public void onDeleteItemClick(int position) {
        // Creating the popup stores the position in deletePosition; the confirm and cancel buttons
        // act on that field.
        new XPopup.Builder(getActivity())
                .asCustom(new NormalPop(getActivity(), "您确定删除这封信件吗\n删除后无法恢复", position))
                .show();
    }

    @Override
    public void onReportClick(int position) {
        new XPopup.Builder(getActivity())
                .asCustom(new TipPop(getActivity(), letters.get(position).getLetterId(), false))
                .show();
    }

    public void onCloseClick(int position) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("isViewCreated = " + isViewCreated);
        // Hints that arrive before the view is created are ignored, so statistics only begin once
        // the view exists.
        if (!isViewCreated) {
            return;
        }

        LogUtils.d("isVisibleToUser = " + isVisibleToUser);
        // statsStarted makes repeated hidden hints end the page once and repeated visible hints
        // start it once.
        if (!isVisibleToUser) {
            if (!statsStarted) {
                LogUtils.d("统计receive end");
                statsStarted = true;
                MobclickAgent.onPageEnd("receive");
            }
        } else {
            if (statsStarted) {
                LogUtils.d("统计receive start");
                statsStarted = false;
                MobclickAgent.onPageStart("receive");
            }
        }
    }

    public void onSendClick(int position) {

    }

    @Override
    public void onImageClick(int imagePosition, int clickPosition) {
        if (letters != null) {
            // clickPosition picks the letter whose file list is opened; imagePosition is the page
            // the browser opens at.
            openImageBrowser(imagePosition, letters.get(clickPosition).getFileinfos());
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // Saves the position for markLetterRead and asks the presenter to mark that letter read
        // with type 1.
        clickedPosition = position;
        presenter.markRead(letters.get(position).getLetterId(), 1);
    }

    @Override
    public void markLetterRead() {
        // If the letter was unread, lowers the stored unread count by one and posts UnreadNumEvent,
        // so the personal tab can hide its badge once the count is zero or less.
        boolean wasUnread = letters.get(clickedPosition).getIsRead() == 0;
        letters.get(clickedPosition).setIsRead(1);
        adapter.notifyItemChanged(clickedPosition, 0);
        if (wasUnread) {
            //未读数减一
            AppPrefs.setUnreadNum(AppPrefs.getUnreadNum() - 1);
            RxBus.getDefault().post(new UnreadNumEvent());
        }
    }


    @Override
    public void showDeleteSuccess() {
        // The confirmation popup is shown and a runnable is posted on its view after 2000 ms; the
        // runnable receives the fragment and the popup.
        final SuccessPop successPop = (SuccessPop) new XPopup.Builder(getActivity())
                .asCustom(new SuccessPop(getActivity(), "删除成功"))
                .show();
        successPop.postDelayed(new ReceiveDeleteRunnable(this,successPop), 2000);
    }

    @Override
    public void showDeleteFail() {
        final SuccessPop successPop = (SuccessPop) new XPopup.Builder(getActivity())
                .asCustom(new SuccessPop(getActivity(), "删除失败"))
                .show();
        successPop.postDelayed(new ReceiveDismissRunnable(this,successPop), 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent musicEvent) {
        int position = musicEvent.getPosition();
        boolean isPlay = musicEvent.isPaly();
        // Only one item is shown as playing. A different item marked as playing is set to stopped
        // first, and the size check skips a stored position past the end of the list.
        if (playingPosition != -1 && playingPosition != position) {
            //如果是有正在播放的就设置状态为谁停
            if (playingPosition < letters.size()) {
                if (letters.get(playingPosition).getMusic() != null) {
                    letters.get(playingPosition).getMusic().setPalying(false);
                    adapter.notifyItemChanged(playingPosition, 0);
                }
            }
        }

        // Example: with playingPosition 2 and an event for position 5 with isPlay true, item 2 is
        // stopped and redrawn, then item 5 is set playing and becomes playingPosition. An event
        // for position -1 only stops the current item and leaves playingPosition unchanged.
        if (letters.size() != 0) {
            //设置▶状态为播放模式的话
            if (position != -1 && letters.get(position).getMusic() != null) {
                playingPosition = position;
                letters.get(position).getMusic().setPalying(isPlay);
                adapter.notifyItemChanged(position, 0);
            }
        }
    }

    /**
     * imgList is cast to a raw ArrayList for withParcelableArrayList, so it must be an ArrayList
     * instance whose items are Parcelable.
     */
    protected void openImageBrowser(int position, List<TopBean.RecordsBean.FileinfosBean> imgList) {
        ARouter.getInstance().build("/imagebrowser/ImagePagerActivity")
                .withInt("image_index", position)
                .withTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                .withParcelableArrayList("image_urls", (ArrayList) imgList)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockEvent(UnlockEvent event) {
        // The index is applied to letters unchecked: that letter's expire state is set to 0 and
        // its row is redrawn.
        if (event != null) {
            int index = event.getIndex();
            letters.get(index).setExpireState(0);
            adapter.notifyItemChanged(index, 0);
        }
    }

    /**
     * A delete confirmation dialog. It is an inner class so its constructor can write the
     * fragment's deletePosition, and its buttons get listener objects that receive this popup.
     */
    class NormalPop extends CenterPopupView {

        String message;
        final ReceiveFragment fragment = ReceiveFragment.this;

        public NormalPop(@NonNull Context context, String message, int position) {
            super(context);
            this.message = message;
            // The position is stored in the fragment rather than the popup, so opening a second
            // dialog overwrites the first one's position.
            deletePosition = position;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Views are looked up in onCreate, after the popup has inflated normal_pop, because
            // they don't exist yet in the constructor.
            TextView title = (TextView) findViewById(R.id.title);
            Button cancel = (Button) findViewById(R.id.btn_cancel);
            Button sure = (Button) findViewById(R.id.btn_sure);
            title.setText(message);
            cancel.setOnClickListener(new ReceiveCancelClickListener(this));
            sure.setOnClickListener(new ReceiveConfirmClickListener(this));

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.normal_pop;
        }
    }

}
