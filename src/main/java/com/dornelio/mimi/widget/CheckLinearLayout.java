package com.dornelio.mimi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row that stands for one option (a check box and its text); the screen checks it on a click.
 */
public class CheckLinearLayout extends LinearLayout {

    public CheckLinearLayout(Context context) {
        super(context);
    }

    public CheckLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
