/*
 * Shows tag beans as two wrapping groups of checkboxes: entries with tagType 1 go to one
 * RecyclerView and entries with tagType 0 to the other, each sorted by TagSortComparator. initView
 * adds 4dp spacing to both recyclers, while every setData call splits the input and builds a fresh
 * FlexboxLayoutManager and adapter for each recycler. Each bound checkbox gets a TagCheckListener
 * or FreeTagCheckListener made from its adapter and its tag. A LabelCheckListener can be stored
 * through setLabelCheckListener.
 */
package com.dornelio.mimi.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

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

public class HenJLabelView extends BaseLayoutView {
    private RecyclerView tagRecycler;
    private RecyclerView freeTagRecycler;

    private ThisAdapter tagAdapter;
    private ThisAdapterFree freeTagAdapter;

    /**
     * Null until setLabelCheckListener is called.
     */
    LabelCheckListener labelCheckListener;

    /**
     * These list objects are kept across setData calls and are the lists handed to the adapters.
     */
    private List<HenJListBean.TagInfosBean> tagList = new ArrayList<>();
    private List<HenJListBean.TagInfosBean> freeTagList = new ArrayList<>();


    public HenJLabelView(@NonNull Context context) {
        this(context, null);
    }

    public void setData(List<HenJListBean.TagInfosBean> list) {
        // Both lists are emptied first, so tags from an earlier call never mix in. For null or
        // empty input the method returns here, before any adapter or layout manager is set.
        tagList.clear();
        freeTagList.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        // A tag whose type is neither 0 nor 1 lands in neither list and is not shown. Example:
        // types [1, 0, 2, 1] give two fixed tags and one free tag, and the third entry is dropped.
        for (HenJListBean.TagInfosBean item : list) {
            if (item.getTagType() == 1) {
                tagList.add(item);
            }
            if (item.getTagType() == 0) {
                freeTagList.add(item);
            }
        }
        Collections.sort(tagList, new TagSortComparator());
        Collections.sort(freeTagList, new TagSortComparator());
        // ROW with WRAP and FLEX_START places tags left to right and starts a new line when width
        // runs out. Each recycler gets its own manager because one LayoutManager can't be attached
        // to two RecyclerViews.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        tagAdapter = new ThisAdapter(tagList, context, R.layout.henj_item_recycleview);
        tagRecycler.setLayoutManager(layoutManager);
        tagRecycler.setAdapter(tagAdapter);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(context);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        freeTagAdapter = new ThisAdapterFree(freeTagList, context, R.layout.henj_item_recycleview_free);
        freeTagRecycler.setLayoutManager(layoutManager2);
        freeTagRecycler.setAdapter(freeTagAdapter);

    }

    public void setLabelCheckListener(LabelCheckListener labelCheckListener) {
        this.labelCheckListener = labelCheckListener;
    }

    public HenJLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HenJLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        tagRecycler = findViewById(R.id.recyclerView);
        freeTagRecycler = findViewById(R.id.recyclerView_free);
        // Decorations are added in initView, not in setData, which may run many times; each
        // addItemDecoration call would add more spacing.
        tagRecycler.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F), 0));
        freeTagRecycler.addItemDecoration(new SpacesItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F), 0));
    }

    @Override
    protected int getLayout() {
        return R.layout.henj_label_view;
    }

    /**
     * Binds the tagType 1 list into henj_item_recycleview items.
     */
    public class ThisAdapter extends HelperRecyclerViewAdapter<HenJListBean.TagInfosBean> {
        /**
         * Holds the enclosing view, because TagCheckListener is given the adapter rather than the
         * view itself.
         */
        final HenJLabelView labelView = HenJLabelView.this;

        public ThisAdapter(List<HenJListBean.TagInfosBean> listBean, Context context, @LayoutRes int... layoutResIds) {
            super(listBean, context, layoutResIds);
        }

        @Override
        protected void a(HelperRecyclerViewHolder holder, int viewType, HenJListBean.TagInfosBean listBean) {
            // The view returned by holder.b for R.id.checkbox is cast to CheckBox, so that id in
            // the item layout must belong to a CheckBox.
            CheckBox checkBox = (CheckBox) holder.b(R.id.checkbox);
            // 重点
            if (checkBox.getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams flexboxLp = (FlexboxLayout.LayoutParams) checkBox.getLayoutParams();
                // Grow 1 lets the item take a share of its line's leftover width; it is applied
                // only when the params are FlexboxLayout.LayoutParams.
                flexboxLp.setFlexGrow(1.0F);
            }
            checkBox.setText(listBean.getTagName());
            // A new listener replaces the old one on every bind, so a recycled checkbox reports
            // the tag it now shows.
            checkBox.setOnCheckedChangeListener(new TagCheckListener(this, listBean));
        }
    }

    /**
     * Same binding as ThisAdapter, but for the tagType 0 list, the henj_item_recycleview_free
     * layout and FreeTagCheckListener.
     */
    public class ThisAdapterFree extends HelperRecyclerViewAdapter<HenJListBean.TagInfosBean> {
        final HenJLabelView labelView = HenJLabelView.this;

        public ThisAdapterFree(List<HenJListBean.TagInfosBean> listBean, Context context, @LayoutRes int... layoutResIds) {
            super(listBean, context, layoutResIds);
        }

        @Override
        protected void a(HelperRecyclerViewHolder holder, int viewType, HenJListBean.TagInfosBean listBean) {
            CheckBox checkBox = (CheckBox) holder.b(R.id.checkbox);
            if (checkBox.getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams flexboxLp = (FlexboxLayout.LayoutParams) checkBox.getLayoutParams();
                flexboxLp.setFlexGrow(1.0F);
            }
            checkBox.setText(listBean.getTagName());
            checkBox.setOnCheckedChangeListener(new FreeTagCheckListener(this, listBean));
        }
    }

    /**
     * 标签点击监听器
     */
    public interface LabelCheckListener {
        /**
         * @param isCheck 是否选中
         * @param tagInfo 标签信息
         */
        void onCheckChanged(boolean isCheck, HenJListBean.TagInfosBean tagInfo);
    }

}
