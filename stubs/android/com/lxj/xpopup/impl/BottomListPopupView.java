// Stand-in for XPopup (not served): BottomListPopupView, a title and a list of items; a tap reports the item and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.b.f;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    private final String title;
    private final String[] data;
    private final f listener;

    public BottomListPopupView(Context context, String title, String[] data, f listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected View createImplView() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            row(list, title).setTypeface(Typeface.DEFAULT_BOLD);
        }
        for (int n = 0; n < data.length; n++) {
            final int position = n;
            row(list, data[n]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(position, data[position]);
                }
                // This stub dismisses after every tap, whereas XPopup's BottomListPopupView
                // dismisses only when the popup's autoDismiss setting is on.
                dismiss();
            });
        }
        return list;
    }

    private TextView row(LinearLayout list, String text) {
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        row.setPadding(pad, pad, pad, pad);
        list.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return row;
    }
}
