/*
 * Red packet screen that invites the user to share to moments. It finds its views, colors and
 * resizes parts of the tip sentence, and opens a SharePop popup through XPopup when the share
 * button is tapped. The back icon removes the activity from ActivityStack and finishes it. Share
 * results that come back through onActivityResult are passed on to UMShareAPI so the Umeng share
 * flow can complete.
 */
package com.dornelio.mimi.ui.activity.redpacket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.socialize.UMShareAPI;

@Route(path = "/redpacket/RedPacketActivity")
public class RedPacketActivity extends BaseActivity<RedPacketConstract.Presenter> implements RedPacketConstract.RedPacketView,
        View.OnClickListener {

    private ImageView backImage;
    private Group shareGroup;
    private Button shareButton;
    /**
     * Holds the promotional sentence whose pieces get color and size spans in initView.
     */
    private TextView tipView;

    @Override
    protected void initListener() {
        // Needs backImage and shareButton to be already found by initView, because a null field
        // would throw here.
        backImage.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        this.backImage = findViewById(R.id.back_iv);
        this.shareGroup = findViewById(R.id.group_share);
        this.shareButton = findViewById(R.id.share);
        this.tipView = findViewById(R.id.tv7);
        // Every highlighted piece below is a substring of this sentence, which lets the spans find
        // their place in it.
        String strText = "分享朋友圈将送您1个月密密会员";
        String forceText[] = new String[]{"将", "您", "密密会员"};
        String forceText1[] = new String[]{"送", "1个月"};
        // There are two sizes for the two strings in forceText1, while forceText instead shares
        // the single rp_yellow color.
        int[] sizes = new int[]{19, 19};
        HighlightTextUtils.getInstance().setColorAndSizeSpans(this.tipView, strText, forceText, getResources().getColor(R.color.rp_yellow), forceText1, sizes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, UMShareAPI would not see the result of the share screen it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only back_iv and share have this listener, and any other id falls through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                // Removing the activity before finish keeps ActivityStack from holding a finished
                // screen.
                ActivityStack.removeActivity(this);
                finish();
                break;
            case R.id.share:
                // A new popup is built on each tap and shown at once.
                BasePopupView shareMomentsPop = new XPopup.Builder(this)
                        .asCustom(new SharePop(this, 2,
                                "shareMoments", "", getResources().getString(R.string.share_text), 0));
                shareMomentsPop.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the transparent status bar is set once the base setup has
        // finished.
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    protected RedPacketConstract.Presenter createPresenter() {
        return new RedPacketPresenter(this, new RedPacketModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }
}
