/*
 * Shows an agreement image with a matching title, picking both by an int index delivered through
 * ARouter. The generated Autowired class fills the index when onCreate calls ARouter's inject, and
 * initView switches on it. The presenter and model built in createPresenter add no methods of
 * their own.
 */
package com.dornelio.mimi.ui.activity.agreement;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;

@Route(path = "/agreement/AgreementActivity")
public class AgreementActivity extends BaseActivity<AgreementConstract.Presenter> implements AgreementConstract.AgreementView {
    private ImageView agreementImage;
    private TextView titleView;
    /**
     * Defaults to -1, which falls into the default case of initView's switch unless the launching
     * Intent carries an "index" extra.
     */
    @Autowired(name = "index")
    int index = -1;

    @Override
    protected void initView() {
        getTitleView().setText("用户协议");
        agreementImage = findViewById(R.id.agreement_iv);
        titleView = findViewById(R.id.title);
        // A value of 0 shows the terms of service image and title, and 1 shows the privacy policy
        // image and title. Any other value, including the default -1, shows the first image under
        // the generic user agreement title.
        switch (index) {
            case 0:
                agreementImage.setImageResource(R.mipmap.agreement);
                getTitleView().setText("服务条款");
                break;
            case 1:
                agreementImage.setImageResource(R.mipmap.agreement2);
                getTitleView().setText("密密隐私政策");
                break;
            default:
                agreementImage.setImageResource(R.mipmap.agreement);
                getTitleView().setText("用户协议");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated AgreementActivity$$ARouter$$Autowired.inject, which copies the
        // "index" extra into index.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected AgreementConstract.Presenter createPresenter() {
        return new AgreementPresenter(this, new AgreementModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
    }
}
