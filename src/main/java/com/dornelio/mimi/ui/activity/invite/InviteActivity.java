/*
 * Shows the invite-friends screen. initView finds the title text and the share button and colors
 * the reward amount in the title. initListener then makes this activity the button's click
 * handler. A click opens a SharePop through XPopup, carrying the share text from resources.
 */
package com.dornelio.mimi.ui.activity.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.lxj.xpopup.XPopup;

@Route(path = "/activity/invite/InviteActivity")
public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteConstract.InviteView, View.OnClickListener {

    private TextView titleView;
    private Button shareButton;

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this, new InviteModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initListener() {
        // Relies on initView having run first, because shareButton is only assigned there;
        // otherwise this line would throw a NullPointerException.
        shareButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getTitleView().setText("邀请好友");
        titleView = findViewById(R.id.title);
        shareButton = findViewById(R.id.btn);
        // Colors only the substring 2密币 inside the given sentence, using the D6AE7B color
        // resource.
        HighlightTextUtils.getInstance().setColorSpan(titleView, "您可以获得2密币奖励", "2密币", getResources().getColor(R.color.D6AE7B));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only handled id, so clicks from any other view are ignored.
            case R.id.btn:
                new XPopup.Builder(this).asCustom(new SharePop(this, 0, "shareIndex", "",
                        getResources().getString(R.string.share_text2), 1)).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
