/*
 * Shows a titled, read-only choice row whose title, message and hint come from layout attributes;
 * afterwards only the message changes, through setTvMsg. A parent form attaches its own click
 * handling and validates the TextView returned by getTvMsg.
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

public class ChooseCustomView extends BaseLayoutView {
    private TextView tvTitle;
    private TextView tvContent;

    private String title;
    private String msg;
    private String msgHint;


    public ChooseCustomView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns the last value stored by setTvMsg or read from attributes, not text read back from
     * the TextView.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Both private setters are called only from the constructor, so title and hint are fixed after
     * inflation.
     */
    private void setTvMsgHint(String msgHint) {
        this.msgHint = msgHint;
        this.tvContent.setHint(msgHint);
    }

    public TextView getTvMsg() {
        return tvContent;
    }

    public void setTvMsg(String msg) {
        this.msg = msg;
        this.tvContent.setText(msg);
    }

    private void setTvTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public ChooseCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable entries are read by raw index: 2 is the title, 1 the message and 0 the hint.
        // An unset attribute gives null, which shows as empty text. tvTitle and tvContent are used
        // right after super returns, so initView must have found them by then.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseCustomView);
        title = a.getString(2);
        msg = a.getString(1);
        msgHint = a.getString(0);
        setTvMsg(msg);
        setTvTitle(title);
        setTvMsgHint(msgHint);
        a.recycle();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayout() {
        return R.layout.choose_custom_view;
    }
}
