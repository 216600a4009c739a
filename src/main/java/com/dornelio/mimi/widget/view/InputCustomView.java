/*
 * A labelled single-line input row: a title TextView and an EditText whose title and hint come
 * from layout attributes or from the public setters. FillMessageView uses getEtInput to set input
 * types, build validation rules and pass the field to EditTextUtils.
 */
package com.dornelio.mimi.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelio.mimi.R;
import com.dornelio.mimi.widget.BaseLayoutView;

public class InputCustomView extends BaseLayoutView {
    private TextView tvTitle;
    private EditText etInput;

    private String title;
    private String hint;
    private String msg;

    public InputCustomView(@NonNull Context context) {
        this(context, null);
    }


    public EditText getEtInput() {
        return etInput;
    }

    /**
     * Reads the live text on each call, trimmed of surrounding whitespace, and caches it in msg.
     * For example, "  Li  " gives "Li", and input of only spaces gives an empty string.
     */
    public String getMsg() {
        msg = etInput.getText().toString().trim();
        return msg;
    }

    public void setEtInputHint(String hint) {
        this.hint = hint;
        etInput.setHint(hint);
    }

    public void setTvTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public InputCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable index 1 is the title and 0 the hint; unset attributes come back null. tvTitle
        // and etInput are used straight after super, so they must already be found by then.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputCustomView);
        title = a.getString(1);
        hint = a.getString(0);
        Log.i("", "InputCustomView: title = " + title + "   hint= " + hint);
        tvTitle.setText(title);
        etInput.setHint(hint);
        a.recycle();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);
    }

    @Override
    protected int getLayout() {
        return R.layout.input_custom_view;
    }
}
