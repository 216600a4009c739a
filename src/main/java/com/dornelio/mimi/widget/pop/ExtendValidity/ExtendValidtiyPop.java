/*
 * Centered popup offering two rows: the VIP row navigates through ARouter to
 * "/activity/vip/VipActivity", and the share row opens a SharePop on the same context. onCreate
 * builds the presenter with a fresh model, attaches it to the hosting activity and registers it as
 * that activity's lifecycle observer, then wires both rows to onClick. The view callbacks from the
 * contract are left empty, so nothing reacts to loading, messages, errors or completion.
 */
package com.dornelio.mimi.widget.pop.ExtendValidity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class ExtendValidtiyPop extends CenterPopupView implements ExtendValidityConstract.ExtendValidityView, View.OnClickListener {

    private Context mContext;

    private ExtendValidityPresenter mPresenter;

    public ExtendValidtiyPop(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showLoading(boolean cancelable) {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_extend_validtiy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mPresenter = new ExtendValidityPresenter(this, new ExtendValidityModelImpl());
        // Both casts throw ClassCastException unless the popup was built with an AppCompatActivity
        // as its context.
        mPresenter.attachActivity((AppCompatActivity) mContext);
        ((AppCompatActivity) mContext).getLifecycle().addObserver(mPresenter);

        LinearLayout ll_vip = findViewById(R.id.ll_vip);
        LinearLayout ll_share = findViewById(R.id.ll_share);

        ll_vip.setOnClickListener(this);
        ll_share.setOnClickListener(this);

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vip:
                ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
                break;
            case R.id.ll_share:
                // The popup stays open; SharePop is shown on top of it with the share_text string.
                SharePop cp = new SharePop(mContext, 2, "shareMoments", "", getResources().getString(R.string.share_text), 0);
                XPopup.Builder builder = new XPopup.Builder(mContext);
                builder.asCustom(cp).show();
                break;
        }
    }
}
