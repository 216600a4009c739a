/*
 * Shows the circle categories in a three-column grid and lets the user pick one. initViews builds
 * the grid over the categories list, hands the adapter a CircleItemClickListener and then asks the
 * presenter to load. When the load succeeds, the presenter's observer calls showCategories, which
 * refills that list and redraws the grid. A tap on a cell returns the chosen category through
 * CircleItemClickListener, while the back icon closes the screen without setting a result here.
 */
package com.dornelio.mimi.function.chooseqz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.function.GridItemDecoration;
import com.zhouyou.recyclerview.adapter.BH;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseQZActivity extends BaseActivity<ChooseQZConstract.Presenter> implements ChooseQZConstract.ChooseQZView, View.OnClickListener {

    private ImageView backIv;
    private RecyclerView recyclerView;
    private CircleNameAdapter adapter;
    /**
     * Package-private so CircleItemClickListener can read the tapped entry by position. The same
     * list object is given to the adapter, and the code here only refills it and never replaces
     * it.
     */
    List<CategoryBean> categories = new ArrayList<>();
    /**
     * Column count of the grid. The cell width formula in CircleNameAdapter divides by 3 on its
     * own, so the two values must be changed together.
     */
    private int spanCount = 3;
    @Override
    protected void initListeners() {
        backIv.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        backIv = findViewById(R.id.back_iv);
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);


        // 设置分割线
        GridItemDecoration item = new GridItemDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.transparent))
                .setSpacing(20f)
                .setHorizontalSpacing(20f)
                .build();
        recyclerView.addItemDecoration(item);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CircleNameAdapter(categories, this, R.layout.choose_quanzi_item);
        recyclerView.setAdapter(adapter);

        adapter.a(new CircleItemClickListener(this));
        // Loading starts last, after the adapter exists, because showCategories calls
        // adapter.notifyDataSetChanged on the result.
        mPresenter.loadCategories();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back icon is given this listener, so any other id falls through with no effect.
        if (id == R.id.back_iv) {
            ActivityStack.removeActivity(this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choose_quanzi;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected ChooseQZConstract.Presenter createPresenter() {
        return new ChooseQZPresenter(this, new ChooseQZModelImpl());
    }

    @Override
    public void showError(int errcode, String errmsg) {

    }

    @Override
    public void showCategories(List<CategoryBean> categories) {
        // The list is cleared and refilled in place rather than reassigned, so the adapter and
        // CircleItemClickListener keep reading the same object. An empty result leaves an empty
        // grid.
        this.categories.clear();
        this.categories.addAll(categories);
        adapter.notifyDataSetChanged();
    }

    private class CircleNameAdapter extends BaseRecyclerViewAdapter<CategoryBean> {
        public CircleNameAdapter(List<CategoryBean> data, Context context, int... layoutids) {
            super(data, context, layoutids);
        }

        @Override
        protected void a(BH holder, int position, CategoryBean model) {
            TextView tv = holder.itemView.findViewById(R.id.tv);
            tv.setText(model.getCircleName());
            // The cast requires the text view's parent in choose_quanzi_item to be a LinearLayout;
            // any other parent type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            // Integer math: if ScreenUtils.getScreenWidth() returns 1080, width is (1080 - 80) / 3 = 333 and height is
            // 166.
            layoutParams.width = (ScreenUtils.getScreenWidth() - 80) / 3;
            layoutParams.height = layoutParams.width / 2;
            tv.setLayoutParams(layoutParams);
        }

    }
}
