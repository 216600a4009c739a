/*
 * A read-only row showing a title and a message, both seeded from layout attributes. The message
 * is replaced later through setMsg, as HenJHeadView does for each profile field.
 */
package com.dornelio.mimi.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelio.mimi.R;
import com.dornelio.mimi.widget.BaseLayoutView;

public class ShowItemView extends BaseLayoutView {
    private TextView tvTitle;
    private TextView tvMsg;

    private String title;
    private String msg;


    public ShowItemView(@NonNull Context context) {
        this(context, null);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        tvMsg.setText(msg);
    }


    public ShowItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 is the title and 0 the initial message; a missing attribute gives null, which
        // leaves that TextView empty. recycle is called once both values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShowItemView);
        title = a.getString(1);
        msg = a.getString(0);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        a.recycle();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.show_item_view;
    }
}
