/*
 * Binds one feed entry into a list row. The holder first fills its own content and header. The
 * bottom bar then gets the comment and like counts, the like state and the click handlers. Every
 * handler is built with this adapter and the row position, and the media views get handlers only
 * when the holder has them. The counts and like state come from the entry's impression letter, not
 * from the entry itself.
 */
package com.dornelio.mimi.function.henj;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.HenJCustomAdapter;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class HenJAdapter extends HenJCustomAdapter<HenJListBean> {
    private Context context;
    /**
     * Both listeners are supplied from outside: henJListener by the constructors, and
     * itemClickListener later through setItemClickListener, so it may stay null until then.
     */
    FeedActionListener henJListener;
    ImageClickCallback itemClickListener;

    public HenJAdapter(Context context, FeedActionListener henJListener, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
        this.henJListener = henJListener;

    }


    public HenJAdapter(List<HenJListBean> list, Context context, FeedActionListener henJListener, int... layoutIds) {
        super(list, context, layoutIds);
        this.context = context;
        this.henJListener = henJListener;

    }

    public void setItemClickListener(ImageClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * RequiresApi marks this method, for lint, as needing API level 24 (Android N) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void bindItem(BaseRecyclerViewHolder holder, int i, HenJListBean bean) {
        // The cast requires every holder this adapter binds to be a HenJViewHolder; any other type
        // throws ClassCastException.
        HenJViewHolder mHolder = (HenJViewHolder) holder;
        mHolder.bindItem(context, i, bean);
        // The counts and like state below all read this object, so it must be non-null for every
        // entry.
        TopBean.RecordsBean item = bean.getImpressionLetter();
        mHolder.headView.setData(bean);

        View bottomView = mHolder.b(R.id.bottomFour);
        TextView aixinTV = bottomView.findViewById(R.id.tv_aixin);
        ImageView aixinIV = bottomView.findViewById(R.id.iv_aixin);
        TextView pinglunTV = bottomView.findViewById(R.id.tv_pinglun);
        LinearLayout aixinLayout = bottomView.findViewById(R.id.ll_aixin);
        LinearLayout pinglunLayout = bottomView.findViewById(R.id.ll_pinglun);
        LinearLayout huixinLayout = bottomView.findViewById(R.id.ll_huixin);
        LinearLayout zhuanfaLayout = bottomView.findViewById(R.id.ll_zhuanfa);

       final int pingluncount = item.getCommentNum();
        String pinglunStr;
        // At 1000 and above the count is shown in thousands with one decimal. For example, 1234
        // gives 1.234 and the text "1.2k" followed by the label, while 999 stays "999" plus the
        // label.
        if(pingluncount>=1000){
            DecimalFormat decimalFormat=new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
            String p=decimalFormat.format(pingluncount/(double)1000);//format 返回的是字符串
            pinglunStr=p+"k"+"评论";
        }else {
            pinglunStr = pingluncount+"评论";
        }
        pinglunTV.setText(""+pinglunStr);

        // The liked flag picks the bold color and the filled icon; otherwise the default color and
        // the grey icon are set. Because both branches set all three values, a recycled row never
        // keeps the previous entry's look.
        if(item.isIsThumple()){//点过赞
                aixinTV.setTextColor(context.getResources().getColor(R.color.zan_bold));
                aixinLayout.setClickable(false);
                aixinIV.setImageResource(R.mipmap.aixin);
        }else{
            aixinTV.setTextColor(context.getResources().getColor(R.color.zan_default));
            aixinLayout.setClickable(true);
            aixinIV.setImageResource(R.mipmap.aixin_hui);
        }
        final int aixincount = item.getThumbupNum();
        String aixinStr;
        // Same thousands rule as the comment count: 15000 likes gives "15.0k".
        if(aixincount>=1000){
            DecimalFormat decimalFormat=new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
            String a=decimalFormat.format(aixincount/(double)1000);//format 返回的是字符串
            aixinStr=a+"k"+"爱心";
        }else {
            aixinStr=aixincount+"爱心";
        }
        aixinTV.setText(""+aixinStr);

        // Each row listener captures i at bind time, so a row rebound to another position gets new
        // listeners carrying the new index.
        aixinLayout.setOnClickListener(new HenJAdapterDeleteListener(this, i));

        pinglunLayout.setOnClickListener(new HenJAdapterEditListener(this, i));

        huixinLayout.setOnClickListener(new HenJAdapterHideListener(this, i));

        zhuanfaLayout.setOnClickListener(new HenJAdapterReportListener(this, i));


        // Any of these four media views may be null on a given holder, so each one is wired only
        // when present.
        if (mHolder.imageGrid != null) {
            mHolder.imageGrid.setOnItemClickListener(new HenJAdapterNineImageListener(this, i));

        }
        if (mHolder.gridAdapter != null) {
            mHolder.gridAdapter.setImageClickListener(new HenJAdapterGridItemListener(this, i));

        }
        if (mHolder.videoView != null) {
            mHolder.videoView.setOnClickListener(new HenJAdapterImageClickListener(this, i));

        }
        if (mHolder.singleImage != null) {
            mHolder.singleImage.setOnClickListener(new HenJAdapterPreviewListener(this, i));

        }
        mHolder.a(R.id.item, new HenJAdapterLongPressListener(this, i));


    }
}
