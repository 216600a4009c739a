// Stand-in for XPopupExt (not served): CityPickerPopup, province/city/area fields built in code; confirm reports them.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

public class CityPickerPopup extends BottomPopupView {
    private CityPickerListener listener;
    private EditText province;
    private EditText city;
    private EditText area;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onCityChange(text(province), text(city), text(area));
                }
            }
        };
        // The library popup picks from wheels of preset place names; here each value is free text,
        // trimmed and possibly empty, and onCityChange fires on every keystroke in any of the
        // three fields.
        province = field(root, "省", watcher);
        city = field(root, "市", watcher);
        area = field(root, "区", watcher);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCityConfirm(text(province), text(city), text(area), v);
            }
            dismiss();
        });
        root.addView(confirm, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return root;
    }

    private EditText field(LinearLayout root, String hint, TextWatcher watcher) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setSingleLine(true);
        field.addTextChangedListener(watcher);
        root.addView(field, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return field;
    }

    private static String text(EditText field) {
        return field == null ? "" : field.getText().toString().trim();
    }
}
