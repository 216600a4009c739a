/*
 * Base for composite views that inflate their layout into themselves and run initView from the
 * constructor. Because this happens inside super(...), subclass field initializers and constructor
 * code run afterwards and can overwrite fields that initView assigned.
 */
package com.dornelio.mimi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 组合控件的基类：构造时把 getLayout() 填充进自身并调用 initView()，
 * 所以子类在 super(...) 返回后即可使用 initView 里找到的 view。
 */
public abstract class BaseLayoutView extends FrameLayout {

    protected Context context;

    public BaseLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        initView();
    }

    protected abstract int getLayout();

    protected abstract void initView();
}
