/*
 * Report screen: the user picks one of five fixed reasons, types up to 200 characters and submits.
 * selectedIndex tracks the list's single checked item, and a moves it. TipTextWatcher keeps
 * content and the submit button in step with the text. Submitting builds a string map for
 * TipPresenter.reportTip, whose success path calls showSuccess to show a popup and close the
 * screen two seconds later.
 */
package com.dornelio.mimi.ui.activity.tip;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.TipAdapter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.TipBean;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.storage.entity.User;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报
 */
@Route(path = "/activity/tip/TipActivity")
public class TipActivity extends BaseActivity<TipConstract.Presenter> implements
        TipConstract.TipView, BaseRecyclerViewAdapter.a_2, View.OnClickListener {

    public static final String SOURCE_ID = "sourceId";

    /**
     * Field for ARouter injection. initView also reads it straight from the intent extra under the
     * same key.
     */
    @Autowired(name = SOURCE_ID)
    String sourceId;
    //分类列表
    private List<TipBean> tipList = new ArrayList<>();
    //列表
    private RecyclerView recyclerView;
    //适配器
    private TipAdapter adapter;
    //输入框
    private EditText editText;
    //数字
    TextView numText;
    //输入内容
    String content;
    //确认按钮
    Button commitBtn;
    //头部返回
    private ImageView backIv;
    private String reportTitle;
    //举报类型
    private int reportType;
    /**
     * Index into tipList of the checked reason, read on submit for reportDes.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip;
    }

    /**
     * Builds the five reasons with only the first one checked, which matches the default
     * selectedIndex of 0, then hands the list to adapter.d.
     */
    private void initTipData() {
        TipBean tip = new TipBean(true, "色情低俗");
        tipList.add(tip);
        tip = new TipBean(false, "政治敏感");
        tipList.add(tip);
        tip = new TipBean(false, "散播谣言");
        tipList.add(tip);
        tip = new TipBean(false, "欺诈骗钱");
        tipList.add(tip);
        tip = new TipBean(false, "广告其它");
        tipList.add(tip);
        adapter.d(tipList);
    }

    @Override
    protected void initListener() {
        adapter.a(this);
        commitBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        editText.addTextChangedListener(new TipTextWatcher(this));
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(5.0F), 0));
        adapter = new TipAdapter(this, R.layout.tip_item);
        recyclerView.setAdapter(adapter);
        // initTipData calls adapter.d, so it must run after the adapter is created.
        initTipData();
        editText = findViewById(R.id.editText);
        // Caps input at 200 characters, the limit that TipTextWatcher shows in its counter and
        // warns at.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        numText = findViewById(R.id.tv_num);
        commitBtn = findViewById(R.id.btn_commit);
        backIv = findViewById(R.id.back_iv);
        Intent intent = getIntent();
        sourceId = intent.getStringExtra(SOURCE_ID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // Removes the activity from ActivityStack before finishing, the same order
                // SuccessDismissTask uses.
                ActivityStack.removeActivity(this);
                finish();
                break;
            case R.id.btn_commit:
                // content holds the trimmed text kept by TipTextWatcher, so input made only of
                // whitespace also gets this toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写举报内容");
                    return;
                }
                Map map = new HashMap();
                User user = UserRepository.getInstance().getUser();
                // With no stored user, nothing is sent and no message is shown.
                if (null != user) {
                    map.put("userId", user.getNickname());
                    reportType = 0;
                    map.put("sourceId", sourceId);
                    // Sent as the string "0", since reportType is set to 0 just above.
                    map.put("type", "" + reportType);
                    map.put("content", content);
                    // reportDes is the title of the currently checked reason, e.g. index 3 gives
                    // "欺诈骗钱".
                    map.put("reportDes", tipList.get(selectedIndex).getTitle());
                    mPresenter.reportTip(map);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
    }

    @Override
    public void showSuccess() {
        SuccessPop successPop = (SuccessPop) new com.lxj.xpopup.XPopup.Builder(this).asCustom(new SuccessPop(this, "举报成功")).show();
        // Posts the dismiss task on the popup's view with a 2000 ms delay, so the confirmation
        // stays up about two seconds before the screen closes.
        successPop.postDelayed(new SuccessDismissTask(this, successPop), 2000);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    protected TipConstract.Presenter createPresenter() {
        return new TipPresenter(this, new TipModelImpl());
    }

    @Override
    public void a(View view, Object obj, int position) {
        // Moves the single check from selectedIndex to position. For example, going from 0 to 3
        // unchecks item 0 and checks item 3. When the two are equal no flag changes, but the list
        // is still redrawn.
        if (selectedIndex != position) {
            tipList.get(selectedIndex).setCheck(false);
            tipList.get(position).setCheck(true);
        }
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
