/*
 * Binds each received letter record into a RecycleNormalViewHolder row. The holder's bindData
 * fills the card body first. bindHolder then adds the sender line, the posting method, the
 * written, sent and expiry dates, the lock overlay and the unread badge. It also builds a fresh
 * click listener for every action view. Each listener gets this adapter and the bound position.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.listener.OnSendListener;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Binds received letter records into rows. Every holder passed to bindHolder must be a
 * RecycleNormalViewHolder, or the cast below fails.
 */
public class ReceiveAdapter extends CustomAdapter<TopBean.RecordsBean> {
    /**
     * Kept for resource lookups and passed on to bindData and CopyPostTypeListener.
     */
    Context context;
    /**
     * Set by both constructors; the two callbacks below stay null until their setters are called.
     */
    FeedActionListener listener;
    ImageClickCallback onReceiveListener;
    OnSendListener onSendListener;

    public ReceiveAdapter(List<TopBean.RecordsBean> dataList, Context context, FeedActionListener listener, int... viewTypes) {
        super(dataList, context, viewTypes);
        this.context = context;
        this.listener = listener;
    }

    public void setOnReceiveListener(ImageClickCallback onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * Same as the first constructor but starts without a data list.
     */
    public ReceiveAdapter(Context context, FeedActionListener listener, int... viewTypes) {
        super(context, viewTypes);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void bindHolder(BaseRecyclerViewHolder recyclerViewHolder, final int position, final TopBean.RecordsBean recordsBean) {

        RecycleNormalViewHolder vh = (RecycleNormalViewHolder) recyclerViewHolder;

        // bindData must run before the listener wiring below, because it assigns the holder's
        // media and icon fields that those steps read.
        vh.bindData(context, position, recordsBean);

        vh.b(R.id.index_top, "寄信人ID:" + recordsBean.getUserId());

        // An isInIndex of 0 hides the like and comment controls; any other value shows them again,
        // which a recycled row needs.
        if (recordsBean.getIsInIndex() == 0) {
            vh.a(R.id.item_zan, false);
            vh.a(R.id.item_zan_tv, false);
            vh.a(R.id.item_comment_iv, false);
            vh.a(R.id.item_comment_tv, false);
        } else {
            vh.a(R.id.item_zan, true);
            vh.a(R.id.item_zan_tv, true);
            vh.a(R.id.item_comment_iv, true);
            vh.a(R.id.item_comment_tv, true);
        }

        if (recordsBean.getPostTypeJson() != null) {
            TextView mailWay = (TextView) vh.b(R.id.mail_way_tv);
            String mobile = "";
            String postType = recordsBean.getPostTypeJson().getPostType();
            String postTypeNum = recordsBean.getPostTypeJson().getPostTypeNum();
            // Switching on a String throws NullPointerException when postType is null; an unknown
            // type leaves the label empty.
            switch (postType) {
                case "mobile":
                    mobile = "手机编码";
                    break;
                case "letter":
                    mobile = "信件编码";
                    break;
                case "letterSet":
                    mobile = "人物编码";
                    break;
                case "userId":
                    mobile = "回复ID";
                    break;
                case "paperMail":
                    mobile = "纸质信件";
                    break;
                case "randomLetter":
                    mobile = "随机信件";
                    break;
            }
            // Paper and random letters show only the label, with no number or copy link.
            if ("纸质信件".equals(mobile) || "随机信件".equals(mobile)) {
                mailWay.setText("邮件方式(" + mobile + ")");
            } else {
                // A number starting with QN_ or WX_ loses the three-character prefix and gets its
                // own label, so "WX_abc" is shown as "abc" under 微信号.
                if (!TextUtils.isEmpty(postTypeNum) && postTypeNum.indexOf("QN_") == 0) {
                    postTypeNum = postTypeNum.substring(3, postTypeNum.length());
                    mobile = "QQ号";
                } else if (!TextUtils.isEmpty(postTypeNum) && postTypeNum.indexOf("WX_") == 0) {
                    postTypeNum = postTypeNum.substring(3, postTypeNum.length());
                    mobile = "微信号";
                }
                // Fills R.string.mail_way with the lead-in, the label and the number. The number
                // span is then made clickable through CopyPostTypeListener for this record.
                String content = String.format(context.getResources().getString(R.string.mail_way), "回复ID".equals(mobile) ? "回复信件" : "邮寄方式", mobile, postTypeNum);
                HighlightTextUtils.getInstance().setLinkSpan(mailWay, content, postTypeNum, context.getResources().getColor(R.color.send_way_bold), false, new CopyPostTypeListener(context, recordsBean));
            }
        } else {
            // Cleared so a recycled row does not keep the previous record's posting text.
            vh.b(R.id.mail_way_tv, "");
        }

        vh.b(R.id.time_tv, "写于:" + DateFormatUtils.formatMillis(recordsBean.getCreateTime(), "yyyy.M.d"));
        vh.b(R.id.send_time_tv, "寄于:" + DateFormatUtils.formatMillis(recordsBean.getSendTime(), "yyyy.M.d"));
        String validityDate = DateFormatUtils.formatMillis(recordsBean.getExpireTime(), "yyyy.M.d");
        // Compares the formatted strings, not dates. With four-digit years any expiry in 2039 or
        // later passes: "2039.12.1" is greater because '2' sorts after '.', while "2038.12.31" is
        // smaller. Permanent letters also hide the extend button.
        if (validityDate.compareTo("2039.1.1") >= 0) {
            vh.b(R.id.validity_time_tv, "该信件永久有效");
            vh.a(R.id.extend_tv, false);
        } else {
            vh.b(R.id.validity_time_tv, "有效期至:" + validityDate);
            vh.a(R.id.extend_tv, true);
        }
        // An expireState of 1 shows the lock overlay and hides the card and badge; otherwise the
        // card shows, with the new-mail badge only when isRead is 0.
        if (recordsBean.getExpireState() == 1) {
            vh.a(R.id.cl_lock, true);
            vh.a(R.id.item, false);
            vh.a(R.id.new_mail, false);
        } else {
            vh.a(R.id.cl_lock, false);
            vh.a(R.id.item, true);
            if (recordsBean.getIsRead() != 0) {
                vh.a(R.id.new_mail, false);
            } else
                vh.a(R.id.new_mail, true);
        }

        // Each listener is built per bind with the position this row has at bind time.
        vh.setOnClickListener2(R.id.btn_unlock, new UnlockClickListener(this, position));

        vh.setOnClickListener2(R.id.receive_mail, new ReceiveMailClickListener(this, position));

        vh.setOnClickListener2(R.id.remail, new ResendClickListener(this, position));

        vh.setOnClickListener2(R.id.delete_tv, new DeleteClickListener(this, position));

        vh.setOnClickListener2(R.id.extend_tv, new ExtendClickListener(this, position));

        // These four fields are assigned in bindData only for their own item type, so a holder
        // that has never bound that type still holds null.
        if (vh.nineImageView != null) {
            vh.nineImageView.setOnItemClickListener(new ReceiveImageClickListener(this, position));
        }

        if (vh.gridAdapter != null) {
            vh.gridAdapter.setImageClickListener(new GridImageClickListener(this, position));
        }

        if (vh.videoPlayer != null) {
            vh.videoPlayer.setOnClickListener(new ReceiveClickListener(this, position));
        }

        if (vh.singleImage != null) {
            vh.singleImage.setOnClickListener(new ReceiveFirstClickListener(this, position));
        }

        // bindData assigns these three icons on every call, so no null check is needed.
        vh.commentIcon.setOnClickListener(new ReceiveGroupClickListener(this, position));

        vh.zanIcon.setOnClickListener(new ReceiveDeleteClickListener(this, position));

        vh.shareIcon.setOnClickListener(new ShareClickListener(this, position));

        vh.setOnClickListener2(R.id.item, new ItemOpenListener(this, position));

    }
}
