/*
 * A read-only version of the checkable tag view. It splits tags the same way into tagType 1 and
 * tagType 0 lists, each sorted by TagSortComparator, but shows them as non-clickable TextViews.
 * The layout managers and adapters are built once in initView over two long-lived lists. setData
 * refills those lists in place and passes each one to its adapter's d, so initView must have run
 * before setData is called.
 */
package com.dornelio.mimi.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.widget.BaseLayoutView;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HenJLabelView2 extends BaseLayoutView {
    private RecyclerView tagRecycler;
    private RecyclerView freeTagRecycler;

    private ThisAdapter tagAdapter;
    private ThisAdapterFree freeTagAdapter;

    /**
     * Created at construction and never reassigned; both adapters are built on these same list
     * objects.
     */
    private List<HenJListBean.TagInfosBean> tagList = new ArrayList<>();
    private List<HenJListBean.TagInfosBean> freeTagList = new ArrayList<>();


    public HenJLabelView2(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void initView() {
        tagRecycler = findViewById(R.id.recyclerView);
        freeTagRecycler = findViewById(R.id.recyclerView_free);
        tagRecycler.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F), 0));
        freeTagRecycler.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F), 0));
        // Each recycler needs its own FlexboxLayoutManager. ROW with WRAP and FLEX_START places
        // tags left to right and wraps them onto new lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // Fixed tags use henj_item_recycleview2 and free tags use henj_item_recycleview3.
        tagAdapter = new ThisAdapter(tagList, context, R.layout.henj_item_recycleview2);
        tagRecycler.setLayoutManager(layoutManager);
        tagRecycler.setAdapter(tagAdapter);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(context);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        freeTagAdapter = new ThisAdapterFree(freeTagList, context, R.layout.henj_item_recycleview3);
        freeTagRecycler.setLayoutManager(layoutManager2);
        freeTagRecycler.setAdapter(freeTagAdapter);
    }

    public void setData(List<HenJListBean.TagInfosBean> list) {
        // Unlike HenJLabelView, null or empty input does not return early. The cleared lists still
        // go through d on both adapters.
        freeTagList.clear();
        tagList.clear();
        if (list != null && list.size() != 0) {
            for (HenJListBean.TagInfosBean item : list) {
                // Any type other than 0 or 1 goes into neither list; for example, types [0, 3]
                // yield one free tag and no fixed tags.
                if (item.getTagType() == 1) {
                    tagList.add(item);
                }
                if (item.getTagType() == 0) {
                    freeTagList.add(item);
                }
            }

            // Sorting happens only when there was input, because empty lists have nothing to
            // order.
            Collections.sort(tagList, new TagSortComparator());
            Collections.sort(freeTagList, new TagSortComparator());
        }
        tagAdapter.d(tagList);
        freeTagAdapter.d(freeTagList);
    }


    public HenJLabelView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HenJLabelView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.henj_label_view2;
    }

    public class ThisAdapter extends HelperRecyclerViewAdapter<HenJListBean.TagInfosBean> {

        public ThisAdapter(List<HenJListBean.TagInfosBean> listBean, Context context, @LayoutRes int... layoutResIds) {
            super(listBean, context, layoutResIds);
        }

        @Override
        protected void a(HelperRecyclerViewHolder holder, int viewType, HenJListBean.TagInfosBean listBean) {
            // The item is handled as a plain TextView and made non-clickable, so the tag text does
            // not take taps. This matches the absence of any check listener here.
            TextView checkBox = (TextView) holder.b(R.id.checkbox);
            LinearLayout linearLayout = (LinearLayout) holder.b(R.id.ll);
            checkBox.setClickable(false);
            // 重点
            if (checkBox.getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
                // Grow 1 spreads each line's leftover width across its tags; it is applied only
                // when the params check passes.
                FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) checkBox.getLayoutParams();
                flexboxLp.setFlexGrow(1.0F);
            }
            checkBox.setText(listBean.getTagName());
        }
    }

    public class ThisAdapterFree extends HelperRecyclerViewAdapter<HenJListBean.TagInfosBean> {

        public ThisAdapterFree(List<HenJListBean.TagInfosBean> listBean, Context context, @LayoutRes int... layoutResIds) {
            super(listBean, context, layoutResIds);
        }

        @Override
        protected void a(HelperRecyclerViewHolder holder, int viewType, HenJListBean.TagInfosBean listBean) {
            // Same binding as ThisAdapter, for the free-tag list.
            TextView checkBox = (TextView) holder.b(R.id.checkbox);
            LinearLayout linearLayout = (LinearLayout) holder.b(R.id.ll);
            checkBox.setClickable(false);
            if (checkBox.getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) checkBox.getLayoutParams();
                flexboxLp.setFlexGrow(1.0F);
            }
            checkBox.setText(listBean.getTagName());
        }
    }
}
