/*
 * Dialog showing whether WeChat and QQ are bound, and opening the binding form for an account that
 * can still be bound. The constructor takes one status per account; onCreate inflates the layout
 * and initViews sets each row's icon, label, colour and enabled state from that status. Tapping an
 * enabled row dismisses this dialog and shows a BindThridAccount of type 1 for WeChat or 2 for QQ.
 * That dialog is kept so setImage can forward picked images to it.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class BindAccount extends CenterPopupView implements View.OnClickListener {

    // 审核中
    public final static int STATE_REVIEWING = 0;
    // 未绑定
    public final static int STATE_UNBOUND = -1;
    // 已绑定
    public final static int STATE_BOUND = 1;

    private Context context;

    /**
     * These defaults are always replaced by the constructor arguments.
     */
    private int wxStatus = STATE_UNBOUND;
    private int qqStatus = STATE_UNBOUND;

    // 绑定微信布局
    private LinearLayout wxLayout;
    // 绑定qq布局
    private LinearLayout qqLayout;

    // 微信状态
    private TextView wxCheckText;
    private ImageView wxCheck;
    // qq状态
    private TextView qqCheckText;
    private ImageView qqCheck;

    /**
     * Null until a row is tapped; afterwards it holds the last binding dialog opened.
     */
    private BindThridAccount bindThridPop;

    /**
     * Expected statuses are STATE_UNBOUND (-1), STATE_REVIEWING (0) or STATE_BOUND (1); any other
     * value matches no branch in initViews, so that row keeps its layout defaults.
     */
    public BindAccount(@NonNull Context context, int wxStatus, int qqStatus) {
        super(context);
        this.context = context;
        this.wxStatus = wxStatus;
        this.qqStatus = qqStatus;
    }

    private void initViews() {

        wxLayout = findViewById(R.id.bind_wx_ll);
        qqLayout = findViewById(R.id.bind_qq_ll);

        wxCheck = findViewById(R.id.check_wx);
        wxCheckText = findViewById(R.id.check_wx_tv);
        qqCheck = findViewById(R.id.check_qq);
        qqCheckText = findViewById(R.id.check_qq_tv);

        wxLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);

        // Only the unbound state enables a row; reviewing and bound both use the gray icon, the
        // validity_time_normal colour and a disabled row, and taps on a disabled view do not reach
        // onClick.
        if (wxStatus == STATE_UNBOUND) {
            wxCheck.setImageResource(R.mipmap.bind_wx_light);
            wxCheckText.setText("立即绑定");
            wxCheckText.setTextColor(getResources().getColor(R.color.text_color_666666));
            wxLayout.setEnabled(true);

        } else if (wxStatus == STATE_REVIEWING) {
            wxCheck.setImageResource(R.mipmap.bind_wx_gray);
            wxCheckText.setText("审核中");
            wxCheckText.setTextColor(getResources().getColor(R.color.validity_time_normal));
            wxLayout.setEnabled(false);
        } else if (wxStatus == STATE_BOUND) {
            wxCheck.setImageResource(R.mipmap.bind_wx_gray);
            wxCheckText.setText("已绑定");
            wxCheckText.setTextColor(getResources().getColor(R.color.validity_time_normal));
            wxLayout.setEnabled(false);
        }

        // The QQ row follows the same three cases with the QQ icons.
        if (qqStatus == STATE_UNBOUND) {
            qqCheck.setImageResource(R.mipmap.bind_qq_light);
            qqCheckText.setText("立即绑定");
            qqCheckText.setTextColor(getResources().getColor(R.color.text_color_666666));
            qqLayout.setEnabled(true);
        } else if (qqStatus == STATE_REVIEWING) {
            qqCheck.setImageResource(R.mipmap.bind_qq_gray);
            qqCheckText.setText("审核中");
            qqCheckText.setTextColor(getResources().getColor(R.color.validity_time_normal));
            qqLayout.setEnabled(false);
        } else if (qqStatus == STATE_BOUND) {
            qqCheck.setImageResource(R.mipmap.bind_qq_gray);
            qqCheckText.setText("已绑定");
            qqCheckText.setTextColor(getResources().getColor(R.color.validity_time_normal));
            qqLayout.setEnabled(false);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // initViews runs after super.onCreate so the layout from getImplLayoutId is in place for
        // findViewById.
        initViews();

    }

    @Override
    public void onClick(View v) {

        // This dialog is dismissed before the next one is shown on the same context; the type
        // passed, 1 or 2, selects the WeChat or QQ form.
        int id = v.getId();

        switch (id) {

            case R.id.bind_wx_ll :
                dismiss();
                // The shown popup is cast back to BindThridAccount and kept so setImage can reach
                // it.
                bindThridPop = (BindThridAccount) new XPopup
                        .Builder(context)
                        .asCustom(new BindThridAccount(context, 1))
                        .show();
                break;
            case R.id.bind_qq_ll :
                dismiss();
                bindThridPop = (BindThridAccount) new XPopup
                        .Builder(context)
                        .asCustom(new BindThridAccount(context, 2))
                        .show();
                break;
            default:
                break;
        }

    }

    /**
     * Forwards picked images to the open binding dialog; before any row was tapped it only logs
     * and returns.
     */
    public void setImage(List<LocalMedia> images) {

        LogUtils.d("bindaccount");

        if (bindThridPop == null) {
            return;
        }
        bindThridPop.setImage(images);
    }

}
