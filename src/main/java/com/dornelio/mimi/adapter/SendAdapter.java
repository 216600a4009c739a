/*
 * Binds TopBean.RecordsBean rows for draft and sent letters on top of CustomAdapter. Each bind
 * first lets the RecycleNormalViewHolder fill the shared card content. It then sets status views
 * from isSend and readNum, a delivery-method line from postTypeJson, like and comment widgets from
 * isInIndex, and dates from createTime, sendTime and expireTime. Every clickable part gets a new
 * listener object holding this adapter and the bind-time position. The card, grid and nine-image
 * listeners read sendListener through package access.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.list.NineImageView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 多类型布局adapter
 */
public class SendAdapter extends CustomAdapter<TopBean.RecordsBean> {

    /**
     * Receives row actions; the card, grid and nine-image listeners call its onImageClick with an
     * image index and the row position.
     */
    FeedActionListener sendListener;
    ImageClickCallback itemClickListener;
    /**
     * Used for string and color resource lookups, and handed to the holder's bindData and to
     * CopyPostTypeListener.
     */
    Context context;

    /**
     * Starts with the given list; the layout ids go to CustomAdapter unchanged.
     */
    public SendAdapter(List<TopBean.RecordsBean> list, Context context, FeedActionListener sendListener, int... layoutIds) {
        super(list, context, layoutIds);
        this.context = context;
        this.sendListener = sendListener;
    }

    /**
     * Same as the constructor above, but without an initial list.
     */
    public SendAdapter(Context context, FeedActionListener sendListener, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
        this.sendListener = sendListener;
    }

    public void setItemClickListener(ImageClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseRecyclerViewHolder holder, final int position, final TopBean.RecordsBean bean) {
        // The cast requires every layout id given to this adapter to yield a
        // RecycleNormalViewHolder; any other holder type throws ClassCastException here.
        RecycleNormalViewHolder normalHolder = (RecycleNormalViewHolder) holder;

        // Fills the shared card content before this method adjusts the send-specific views and
        // listeners below.
        normalHolder.bindData(context, position,bean);
        TextView readTv = (TextView) normalHolder.b(R.id.read_tv);
        TextView sendTimeTv = (TextView) normalHolder.b(R.id.send_time_tv);
        ImageView sendAgain = (ImageView) normalHolder.b(R.id.send_again);

        // isSend 0 means a draft: the send row and item_share2 show, while read state, send time
        // and the resend icon stay hidden. Any other value takes the sent branch.
        if (bean.getIsSend() == 0) {//草稿
            normalHolder.setVisible(R.id.send_ll, true);
            // INVISIBLE keeps the read label's space in the layout, unlike the GONE views next to
            // it.
            readTv.setVisibility(View.INVISIBLE);
            sendTimeTv.setVisibility(View.GONE);
            sendAgain.setVisibility(View.GONE);
            normalHolder.setVisible(R.id.item_share2, true);
            normalHolder.setVisible(R.id.item_share, false);
        } else {//已发送
            normalHolder.setVisible(R.id.send_ll, false);
            readTv.setVisibility(View.VISIBLE);
            sendTimeTv.setVisibility(View.VISIBLE);
            normalHolder.setVisible(R.id.item_share2, false);
            normalHolder.setVisible(R.id.item_share, true);

            // A readNum above 0 shows a disabled, unselected read label and hides sendAgain. A
            // readNum of 0 or less shows an enabled, selected unread label with sendAgain visible.
            if (bean.getReadNum() > 0) {
                readTv.setText("已读");
                readTv.setSelected(false);
                readTv.setEnabled(false);
                sendAgain.setVisibility(View.GONE);
            } else {
                readTv.setText("未读");
                readTv.setSelected(true);
                readTv.setEnabled(true);
                sendAgain.setVisibility(View.VISIBLE);
            }
        }

        if (bean.getPostTypeJson() != null) {
            TextView mailWayTv = (TextView) normalHolder.b(R.id.mail_way_tv);

            // Stays -1 for a postType not matched below, which leaves copyTitle empty.
            int copyType = -1;
            String postType = bean.getPostTypeJson().getPostType();
            String postContent = bean.getPostTypeJson().getPostTypeNum();
            // Two-step mapping: the postType string becomes a code from 0 to 6, then the code
            // becomes a display label. "sourceId" maps to 6, which sets no label.
            switch (postType) {
                case "mobile":
                    copyType = 0;
                    break;
                case "letter":
                    copyType = 1;
                    break;
                case "letterSet":
                    copyType = 2;
                    break;
                case "userId":
                    copyType = 3;
                    break;
                case "paperMail":
                    copyType = 4;
                    break;
                case "randomLetter":
                    copyType = 5;
                    break;
                case "sourceId":
                    copyType = 6;
                    break;
            }

            String copyTitle = "";
            switch (copyType) {
                case 0:
                    copyTitle = "手机编码";
                    break;
                case 1:
                    copyTitle = "信件编码";
                    break;
                case 2:
                    copyTitle = "人物编码";
                    break;
                case 3:
                    copyTitle = "回复ID";
                    break;
                case 4:
                    copyTitle = "纸质信件";
                    break;
                case 5:
                    copyTitle = "随机信件";
                    break;
                case 6:
                    break;
            }

            // For paper and random letters, the bracketed method text is set and the label is
            // kept. Every other label may be replaced below according to the content's prefix.
            if ("纸质信件".equals(copyTitle) || "随机信件".equals(copyTitle)){
                mailWayTv.setText("邮件方式(" + copyTitle + ")");
            }else {
                // A postContent starting with "QN_" or "WX_" loses those 3 characters and gets its
                // own label, e.g. "QN_12345" becomes "12345". indexOf(...) == 0 is a starts-with
                // test, and the isEmpty check keeps null away from indexOf.
                if (!TextUtils.isEmpty(postContent) && postContent.indexOf("QN_") == 0) {
                    postContent = postContent.substring(3, postContent.length());
                    copyTitle = "QQ号";
                }else if (!TextUtils.isEmpty(postContent) && postContent.indexOf("WX_") == 0) {
                    postContent = postContent.substring(3, postContent.length());
                    copyTitle = "微信号";
                }
            }

            // Fills R.string.mail_way with three arguments. The first is one of two lead words,
            // chosen by whether the label is the reply-ID one; the other two are the label and the
            // content.
            String mailStr = String.format(context.getResources().getString(R.string.mail_way),
                    "回复ID".equals(copyTitle) ? "回复信件" : "邮寄方式", copyTitle, postContent);
            // postContent is the part of mailStr passed as the link target, colored
            // R.color.send_way_bold, with a CopyPostTypeListener bound to this row's bean.
            HighlightTextUtils.getInstance().setLinkSpan(mailWayTv, mailStr, postContent, context.getResources().getColor(R.color.send_way_bold), false, new CopyPostTypeListener(context, bean));
        } else {
            // Without postTypeJson, an empty string is passed for mail_way_tv, so a recycled
            // holder gets a value for this row too.
            normalHolder.b(R.id.mail_way_tv, "");
        }

        // Both branches set all four like and comment views, so a recycled holder never keeps the
        // previous row's visibility.
        if (bean.getIsInIndex() == 0) {//在索引中隐藏评论，点赞等功能
            normalHolder.setVisible(R.id.item_zan, false);
            normalHolder.setVisible(R.id.item_zan_tv, false);
            normalHolder.setVisible(R.id.item_comment_iv, false);
            normalHolder.setVisible(R.id.item_comment_tv, false);
        } else {
            normalHolder.setVisible(R.id.item_zan, true);
            normalHolder.setVisible(R.id.item_zan_tv, true);
            normalHolder.setVisible(R.id.item_comment_iv, true);
            normalHolder.setVisible(R.id.item_comment_tv, true);
        }

        // Epoch milliseconds compared with System.currentTimeMillis(): a row counts as expired
        // once the clock passes it, e.g. expireTime 1000 and now 1001. It is captured as final for
        // TimedClickListener below.
        final long expireTime = bean.getExpireTime(); // 过期时间

        normalHolder.b(R.id.time_tv, "写于:" + DateFormatUtils.formatMillis(bean.getCreateTime(), "yyyy.M.d"));
        normalHolder.b(R.id.send_time_tv, "寄于:" + DateFormatUtils.formatMillis(bean.getSendTime(), "yyyy.M.d"));
        // The expired test decides the validity color, the validity text, the overdue icon and,
        // further down, whether the validity text gets a click handler.
        normalHolder.e(R.id.validity_time_tv, System.currentTimeMillis() > expireTime ? context.getResources().getColor(R.color.validity_time_overdue) : context.getResources().getColor(R.color.validity_time_normal));
        normalHolder.b(R.id.validity_time_tv, System.currentTimeMillis() > expireTime ? "该信件已过期" : "有效期至:" + DateFormatUtils.formatMillis(expireTime, "yyyy.M.d"));
        normalHolder.setVisible(R.id.overdue_iv, System.currentTimeMillis() > expireTime);

        normalHolder.setOnClickListener2(R.id.send_again, new SendCancelClickListener(this, position));
        // Only an expired row gets a handler on the validity text; otherwise the handler is
        // cleared, because a recycled holder may still carry one from an expired row.
        if (System.currentTimeMillis() > expireTime){
            normalHolder.setOnClickListener2(R.id.validity_time_tv, new SendPayClickListener(this, position));
        }else {
            // The cast selects the View.OnClickListener overload of setOnClickListener2 for a null
            // argument.
            normalHolder.setOnClickListener2(R.id.validity_time_tv, (View.OnClickListener) null);
        }
        normalHolder.setOnClickListener2(R.id.overdue_iv, new SendConfirmClickListener(this, position));
        normalHolder.setOnClickListener2(R.id.extend_tv, new SendShareClickListener(this, position));
        normalHolder.setOnClickListener2(R.id.delete_tv, new PositionClickListener(this, position));

        // These holder fields may be null, so each one is checked before a listener for this row
        // is attached.
        NineImageView nineImageView = normalHolder.nineImageView;
        if (nineImageView != null) {
            nineImageView.setOnItemClickListener(new SendImageClickListener(this, position));
        }

        GridTwoAdapter gridAdapter = normalHolder.gridAdapter;
        if (gridAdapter != null) {
            gridAdapter.setImageClickListener(new SendGridClickListener(this, position));
        }

        FrameLayout videoPlayer = normalHolder.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.setOnClickListener(new SendCardClickListener(this, position));
        }

        ImageView singleImage = normalHolder.singleImage;
        if (singleImage != null) {
            singleImage.setOnClickListener(new SendItemClickListener(this, position));
        }

        // commentIcon, zanIcon and shareIcon are used without null checks, so every holder this
        // adapter binds must provide them.
        normalHolder.commentIcon.setOnClickListener(new SendEditClickListener(this, position));
        normalHolder.zanIcon.setOnClickListener(new SendDeleteClickListener(this, position));
        normalHolder.shareIcon.setOnClickListener(new SendResendClickListener(this, position));
        normalHolder.setOnClickListener2(R.id.item_share2, new SendRetryClickListener(this, position));
        // TimedClickListener also receives the row's expireTime together with the position.
        normalHolder.setOnClickListener2(R.id.send_ll, new TimedClickListener(this, expireTime, position));

    }

}
