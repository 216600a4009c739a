/*
 * Shows the contact screen: it sets the title, then turns one phrase inside a fixed sentence into
 * a tinted, clickable span. Clicking the span copies that phrase to the clipboard through
 * CopyClickListener; the presenter and model wired up here add no behaviour.
 */
package com.dornelio.mimi.ui.activity.contract;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.util.HighlightTextUtils;

/**
 * 联系我们
 */
@Route(path = "/activity/contract/ContractActivity")
public class ContractActivity extends BaseActivity<ContractContract.Presenter> implements ContractContract.ContractView {

    private TextView nameView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ContractContract.Presenter createPresenter() {
        return new ContractPresenter(this, new ContractModelImpl());
    }

    @Override
    protected void initView() {
        getTitleView().setText("联系我们");
        // The view must be found before setLinkSpan receives it. The highlighted phrase and the
        // text copied on click are separate copies of the same literal, so changing one means
        // changing the other.
        nameView = findViewById(R.id.constract_name);
        //修改颜色
        String text = "关注示例订阅号：示例信箱";
        HighlightTextUtils.getInstance().setLinkSpan(nameView,text,"示例信箱",getResources().getColor(R.color.tab_select),false,new CopyClickListener(this,"示例信箱"));
    }

    @Override
    protected void initListener() {
    }


}
