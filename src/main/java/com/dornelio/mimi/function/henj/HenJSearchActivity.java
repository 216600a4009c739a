/*
 * Search screen. The fill-message view and the search button get listeners that are handed this
 * activity, and the presenter pairs this view with a new model. When results arrive, showResult
 * replaces the list with the response data. It then either toasts that nothing was found or opens
 * the result route with the first bean.
 */
package com.dornelio.mimi.function.henj;

import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.widget.view.FillMessageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/henj/henjsearch")
public class HenJSearchActivity extends BaseActivity<HenJSearchContract.Presenter> implements HenJSearchContract.HenJSearchView {
    @Override
    protected void initListeners() {
        // Uses searchMessageView and searchButton, which only initViews assigns; if this runs
        // before initViews, these calls throw NullPointerException.
        searchMessageView.setListener(new HenJSearchSubmitListener(this));
        searchButton.setOnClickListener(new HenJSearchButtonListener(this));
    }

    @Override
    protected void initViews() {
        getTitleView().setText("搜索");
        searchMessageView = findViewById(R.id.fill_message_view);
        searchButton = findViewById(R.id.search);
    }

    @Override
    public void showError(int errCode, String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    protected HenJSearchContract.Presenter createPresenter() {
        return new HenJSearchPresenter(this, new HenJSearchModelImpl());
    }

    @Override
    public void showResult(BaseResponse<List<HenJListBean>> response) {
        // Cleared first so beans from an earlier search never mix with this one; null data is
        // treated the same as an empty list.
        results.clear();
        if (response.getData() != null) {
            results.addAll(response.getData());
        }

        if(results.size() == 0) {
            ToastUtils.showShort("未搜索到相关数据");
        } else {
            // Only the first bean is passed, under the key "bean", even when several matched.
            ARouter.getInstance().build("/activity/henj/henjresult")
                    .withParcelable("bean", results.get(0))
                    .navigation();
        }
    }

    FillMessageView searchMessageView;
    private LinearLayout searchButton;

    private int page = 1;
    private ArrayList<HenJListBean> results = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_henj_search;
    }
}
