/*
 * Shows a bottom popup that lists a letter's comments as expandable groups, with replies as
 * children under each top-level comment. onCreate builds the presenter, sets up views and
 * listeners, then requests the first page of 10. The presenter's results come back through the
 * view callbacks, which turn CommentBean lists into ExpandableCommentGroupBean entries in
 * commentGroups and refresh the inner CommentAdapter. Child-load and reply callbacks act on the
 * group at currentGroupIndex, and the success callbacks reuse commentContent as the new entry's
 * text. letterId and commentCount are read in onCreate, so they must be set before it runs.
 */
package com.dornelio.mimi.widget.pop.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.comment.CommentBean;
import com.dornelio.mimi.bean.comment.CommentIdBean;
import com.dornelio.mimi.bean.comment.ExpandableCommentGroupBean;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.dornelio.mimi.widget.list.CustomLinearLayoutManager;
import com.dornelio.mimi.widget.pop.CustomEditTextBottomPopup;
import com.dornelio.mimi.widget.pop.huifu.HuiFuPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.group.GroupedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentPop extends BottomPopupView implements View.OnClickListener, PopCommentConstract.PopCommentView {
    /**
     * Id of the letter whose comments are listed; onCreate passes it to loadComments, so
     * setLetterId must come before the popup is created.
     */
    String letterId;
    PopCommentPresenter presenter;
    CommentAdapter commentAdapter;
    List<ExpandableCommentGroupBean> commentGroups = new ArrayList<>();
    /**
     * Page number passed to loadComments; it starts at 1, and within this class only setPage
     * changes it.
     */
    int page = 1;
    int firstPage = 1;
    /**
     * Index into commentGroups of the group that child loads and replies act on. It stays -1 until
     * set, and the child and reply callbacks call commentGroups.get with it, so -1 there throws
     * IndexOutOfBoundsException.
     */
    int currentGroupIndex = -1;
    /**
     * Target user for the write route and for HuiFuPop; read in onWriteEntryChecked and
     * onUserInfoLoaded.
     */
    String userId;
    /**
     * Text copied into the entry built by onCommentSuccess or onReplySuccess, so it must hold the
     * sent text before the request completes.
     */
    String commentContent;
    private Context context;
    /**
     * Written into the count label once, in initViews; onCommentSuccess increments it after that.
     */
    private int commentCount;
    private FrameLayout4Loading loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tempView;
    private String fCommentId;
    private TextView countView;

    public CommentPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run after initViews, because it attaches listeners to tempView, commentAdapter and
     * refreshLayout, which are null until then. Each listener receives this popup.
     */
    private void bindListeners() {
        tempView.setOnClickListener(this);
        commentAdapter.a(new CommentItemClickListener(this));
        commentAdapter.a(new CommentReplyClickListener(this));
        commentAdapter.a(new CommentExpandListener(this));

        refreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
    }

    private void initViews() {
        loadingLayout = findViewById(R.id.frameLayout4Loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tempView = findViewById(R.id.tv_temp);
        countView = findViewById(R.id.count);

        // commentCount is read only here, so a count set after onCreate never reaches the label;
        // for example, 12 shows "12条评论".
        countView.setText(commentCount + "条评论");
        // The adapter is built over the current commentGroups list, which the load and reply
        // callbacks change in place and then refresh.
        commentAdapter = new CommentAdapter(context, commentGroups);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public List<ExpandableCommentGroupBean> getList() {
        return commentGroups;
    }

    public void setList(List<ExpandableCommentGroupBean> list) {
        this.commentGroups = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_pop;
    }

    @Override
    protected int getPopupHeight() {
        // Height is 0.7 of the value XPopupUtils.c returns for this context, truncated to int; for
        // example, 2000 gives 1400. getMaxHeight uses the same figure.
        return (int) (com.lxj.xpopup.util.XPopupUtils.c(getContext()) * .7f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (com.lxj.xpopup.util.XPopupUtils.c(getContext()) * .7f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_temp:
                // Opens the input popup with empty comment, parentId and replyId strings.
                showCommentDialog("", "", "");
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // setActivity and the lifecycle registration both cast context to AppCompatActivity, so
        // building the popup with any other context throws ClassCastException here.
        presenter = new PopCommentPresenter(this, new PopCommentRepository());
        presenter.setActivity((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);

        // Views and the adapter must exist before listeners are bound and before a loaded page can
        // be shown, which is why these three steps run in this order.
        initViews();
        bindListeners();
        // Requests 10 per page, the same size onCommentsLoaded compares against to detect the last
        // page.
        presenter.loadComments(letterId, page, 10);
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    public void onCommentsLoaded(List<CommentBean> commentBeans) {
        // Both load-more and refresh are finished before the null check, so the refresh layout
        // stops loading even when no list arrives.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (commentBeans==null)return;
        // A page shorter than the requested 10 is taken as the last. E.g. 7 items leads to
        // refreshLayout.setNoMoreData(true); 10 items does not.
        if (commentBeans.size() < 10) {
            refreshLayout.setNoMoreData(true);
        }
        // Each CommentBean becomes one expanded group with no children yet, and its footer shows
        // the child count; for example, 4 gives "剩余4条评论". The new groups are appended after those
        // already in the list.
        List<ExpandableCommentGroupBean> tmpList = new ArrayList<>();
        for (int i = 0; i < commentBeans.size(); i++) {
            ExpandableCommentGroupBean group = new ExpandableCommentGroupBean();
            group.setCreateTime(commentBeans.get(i).getCreateTime());
            // Concatenating with "" turns the user id into the String the group bean stores.
            group.setUserId(commentBeans.get(i).getUserId() + "");
            group.setComment(commentBeans.get(i).getCommentContent());
            group.setCommentCount(commentBeans.get(i).getCommentCount());
            group.setFooter("剩余" + commentBeans.get(i).getCommentCount() + "条评论");
            group.setCommentId(commentBeans.get(i).getCommentId());
            group.setExpand(true);
            tmpList.add(group);
        }
        commentGroups.addAll(tmpList);
        LogUtils.d("评论list的数量" + commentGroups.size());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildCommentsLoaded(ArrayList<CommentBean> commentBeans) {
        // A null or empty child page marks the group as ended with the footer "收起" and still
        // expands it, so children already loaded stay visible.
        if (commentBeans == null || commentBeans.size() == 0) {
            commentGroups.get(currentGroupIndex).setEnd(true);
            commentGroups.get(currentGroupIndex).setFooter("收起");
            commentAdapter.expandGroupWithNotify(currentGroupIndex, true);
            commentAdapter.c(currentGroupIndex);
            return;
        }


        // Fewer than 10 children means the group is complete; exactly 10 leaves it open with the
        // footer "更多评论". For example, 10 sets end to false and 6 sets it to true.
        if (commentBeans.size() < 10) {
            commentGroups.get(currentGroupIndex).setEnd(true);
            commentGroups.get(currentGroupIndex).setFooter("收起");
        } else {
            commentGroups.get(currentGroupIndex).setFooter("更多评论");
            commentGroups.get(currentGroupIndex).setEnd(false);
        }
        // New children are appended to any already loaded, so repeated pages accumulate; a group
        // with no list yet takes this list as its own.
        if (commentGroups.get(currentGroupIndex).getCommentBeans() != null) {
            commentGroups.get(currentGroupIndex).getCommentBeans().addAll(commentBeans);
        } else {
            commentGroups.get(currentGroupIndex).setCommentBeans(commentBeans);
        }
        commentAdapter.expandGroupWithNotify(currentGroupIndex, true);
        commentAdapter.c(currentGroupIndex);
    }

    @Override
    public void getFreeBackCountFail() {

    }

    @Override
    public void onWriteEntryChecked(boolean availableWrite) {
        // When writing is allowed, this opens the write route for userId with the fixed item 30001
        // and price 0. Otherwise it loads the user's own profile, and onUserInfoLoaded decides.
        if (availableWrite) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", userId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            presenter.loadUserInfo("_self");
        }
    }


    @Override
    public void onUserInfoLoaded(SelfUserBean selfUserBean) {
        // A nobel expiry at or after the current time counts as active and opens the same write
        // route, so an expiry exactly equal to now still passes. Otherwise HuiFuPop is shown for
        // userId.
        if (selfUserBean.getNobelExpireTime() >= System.currentTimeMillis()) {
            ARouter.getInstance().build("/activity/write/WriteActivity")
                    .withString("reUserId", userId)
                    .withInt("remailItemId", 30001)
                    .withInt("remailPrice", 0)
                    .navigation();
        } else {
            HuiFuPop huiFuPop = new HuiFuPop(context, userId);
            new XPopup.Builder(context)
                    .asCustom(huiFuPop)
                    .show();
        }
    }

    @Override
    public void onSendFailure(int code, String message) {

    }

    @Override
    public void onCommentSuccess(CommentIdBean commentIdBean) {
        // The count rises by one, and the new group is inserted at index 0 so it appears first.
        // Its text comes from commentContent and its id from the server response.
        commentCount++;
        ExpandableCommentGroupBean group = new ExpandableCommentGroupBean();
        group.setUserId(UserRepository.getInstance().getUser().getUserId() + "");
        group.setComment(commentContent);
        group.setCommentId(commentIdBean.getCommentId());
        commentGroups.add(0, group);
        LogUtils.d("评论list的数量" + commentGroups.size());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReplySuccess(CommentIdBean commentIdBean) {
        CommentBean commentBean = new CommentBean();
        commentBean.setCommentId(commentIdBean.getCommentId());
        commentBean.setCommentContent(commentContent);
        // Setting atUserId to "0" makes the child binder use its plain form, which shows only the
        // sender's id before the text.
        commentBean.setAtUserId("0");
        commentBean.setUserId(UserRepository.getInstance().getUser().getUserId() + "");
        // The reply goes to the front of the current group's children, with a new list created if
        // the group has none. The group is then expanded so the reply shows.
        ArrayList<CommentBean> tempList = commentGroups.get(currentGroupIndex).getCommentBeans();
        if (tempList == null) {
            tempList = new ArrayList<>();
        }
        tempList.add(0, commentBean);
        commentGroups.get(currentGroupIndex).setCommentBeans(tempList);
        commentAdapter.expandGroupWithNotify(currentGroupIndex, true);
        commentAdapter.c(currentGroupIndex);
    }

    @Override
    public void onLikeFailure(int code, String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void onPresenterError(int code, String message) {

    }

    @Override
    public void onLoadFailure(int code, String message) {

    }

    final void showCommentDialog(String comment, String parentId, String replyId) {
        CustomEditTextBottomPopup commentPopup = new CustomEditTextBottomPopup(getContext());
        // comment and replyId go to the send listener, while parentId goes to the popup callback
        // along with the input popup.
        commentPopup.setSendMessageListener(new CommentSubmitListener(this, commentPopup, comment, replyId));
        android.content.Context context = getContext();
        XPopup.Builder builder = new XPopup.Builder(context);
        XPopup.Builder hasShadowBg = builder.b(true).e(false);
        hasShadowBg.setPopupCallback(new CommentPopupListener(this, parentId, commentPopup)).asCustom(commentPopup).show();
    }

    public String getfCommentId() {
        return fCommentId;
    }

    public void setfCommentId(String fCommentId) {
        this.fCommentId = fCommentId;
    }

    /**
     * Adapter over commentGroups in which each group bean supplies a header row, its children and
     * a footer row. The overrides below read the group's expand, end, count and child-list fields
     * to decide what is shown.
     */
    public class CommentAdapter extends GroupedRecyclerViewAdapter<ExpandableCommentGroupBean> {
        private Context context;
        final CommentPop pop = CommentPop.this;

        public CommentAdapter(Context context) {
            super(context);
            this.context = context;
        }

        public CommentAdapter(Context context, List<ExpandableCommentGroupBean> list) {
            super(context, list);
            this.context = context;
        }

        /**
         * Returns true for every group position.
         */
        @Override
        public boolean s(int groupPosition) {
            return true;
        }

        /**
         * Returns the header row layout for any view type; j and h below do the same with the
         * footer and child layouts.
         */
        @Override
        public int n(int viewType) {
            return R.layout.adapter_commet_header;
        }

        @Override
        public int j(int viewType) {
            return R.layout.adapter_comment_footer;
        }

        @Override
        public int h(int viewType) {
            return R.layout.adapter_comment_child;
        }

        public void collapseGroup(int groupPosition) {
            collapseGroupWithNotify(groupPosition, false);
        }

        public void expandGroup(int groupPosition) {
            expandGroupWithNotify(groupPosition, false);
        }

        /**
         * True unless the group's comment count is 0, so a group loaded with a count of 0 gives
         * false.
         */
        @Override
        public boolean r(int groupPosition) {
            return l(groupPosition).getCommentCount() != 0;
        }

        public boolean isGroupExpanded(int groupPosition) {
            return l(groupPosition).isExpand();
        }

        public boolean isGroupEnd(int groupPosition) {
            return l(groupPosition).isEnd();
        }

        /**
         * Returns 0 for a collapsed group. An expanded group returns the size of its child list,
         * or 0 if no list is loaded yet; for example, expanded with 3 children gives 3.
         */
        @Override
        public int i(int groupPosition) {
            if (!isGroupExpanded(groupPosition))
                return 0;
            ArrayList<CommentBean> tmp = l(groupPosition).getCommentBeans();
            return tmp != null ? tmp.size() : 0;
        }

        @Override
        public int b() {
            // Returns 0 when c() returns null, otherwise the size of that list.
            return c() == null ? 0 : c().size();
        }

        @Override
        public void b(HelperRecyclerViewHolder holder, int groupPosition, ExpandableCommentGroupBean itemBean) {
            // The header shows "ID:" plus the user id, the comment text and the formatted create
            // time. The reply view's listener receives this row's group bean.
            holder.b(R.id.head_user_id, "ID:" + itemBean.getUserId());
            holder.b(R.id.head_content, itemBean.getComment());
            holder.b(R.id.head_time, DateFormatUtils.formatMillisDefault(itemBean.getCreateTime()));
            holder.a(R.id.remail, new ReplyClickListener(this, itemBean));
        }

        /**
         * Context.getColor(int) needs API 23; the annotation only silences the lint check for it.
         */
        @Override
        @SuppressLint("NewApi")
        public void a(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, ExpandableCommentGroupBean itemBean) {
            SpannableString spanableString;
            // Any atUserId other than "0" marks a reply to someone. For user 5 replying to 7 with
            // "hi", the text is "ID:5 回复 ID:7  hi": "ID:5 " (0–5) and " ID:7" (7–12) take one
            // colour, "回复" (5–7) takes another, and 0–12 is sized at 13sp.
            if (!"0".equals(itemBean.getCommentBeans().get(childPosition).getAtUserId())) {
                String atUserId = " ID:" + itemBean.getCommentBeans().get(childPosition).getAtUserId();
                String userId = "ID:" + itemBean.getCommentBeans().get(childPosition).getUserId() + " ";
                String content = userId + "回复" + atUserId + "  " + itemBean.getCommentBeans().get(childPosition).getCommentContent();
                SpannableString span = new SpannableString(content);
                span.setSpan(new ForegroundColorSpan(context.getColor(R.color.validity_time_normal)), 0, userId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(context.getColor(R.color.help_describe)), content.indexOf("回复"), content.indexOf("回复") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(context.getColor(R.color.validity_time_normal)), content.indexOf(atUserId), content.indexOf(atUserId) + atUserId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(13.0F)), 0, content.indexOf(atUserId) + atUserId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableString = span;
            } else {
                // Plain form: for the same data it gives "ID:5  hi", with colour and 13sp applied
                // only to "ID:5" (0–4).
                String userId = "ID:" + itemBean.getCommentBeans().get(childPosition).getUserId();
                String content = userId + "  " + itemBean.getCommentBeans().get(childPosition).getCommentContent();
                SpannableString span = new SpannableString(content);
                span.setSpan(new ForegroundColorSpan(context.getColor(R.color.validity_time_normal)), 0, userId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(13.0F)), 0, userId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableString = span;
            }
            LogUtils.d(spanableString);
            ((TextView) holder.b(R.id.tv_child)).setText(spanableString);
        }

        @Override
        public void a(HelperRecyclerViewHolder holder, int groupPosition, ExpandableCommentGroupBean itemBean) {
            // The footer shows the group's footer text. The arrow turns 180° only when the group
            // is both expanded and ended, so an expanded group with more to load keeps 0°.
            holder.b(R.id.head_comment_count, itemBean.getFooter());
            ImageView arrow = (ImageView) holder.b(R.id.comment_arrow);
            if (itemBean.isExpand() && itemBean.isEnd()) {
                arrow.setRotation(180f);

            } else {
                arrow.setRotation(0f);
            }
        }

        /**
         * 展开分组,并刷新
         *
         * @param groupPosition 索引
         */
        public void expandGroupWithNotify(int groupPosition, boolean animate) {
            // i returns 0 children unless this flag is set, so it is set before either refresh
            // branch; t runs when animate is true, a() otherwise.
            l(groupPosition).setExpand(true);
            if (animate) {
                t(groupPosition);
            } else {
                a();
            }
        }

        /**
         * 折叠分组，并刷新
         *
         * @param groupPosition 索引
         */
        public void collapseGroupWithNotify(int groupPosition, boolean animate) {
            // Clearing the flag makes i return 0 children for this group before either refresh
            // branch runs.
            l(groupPosition).setExpand(false);
            if (animate) {
                y(groupPosition);
            } else {
                a();
            }
        }
    }
}
