/*
 * Mirrors typed text into a ChargeAdapter and a display TextView. On every text change, the full
 * current text is stored as the adapter's selectedValue and shown in the view after a "￥ " prefix.
 * The before and after callbacks do nothing.
 */
package com.dornelio.mimi.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class ChargeTextWatcher implements TextWatcher {
    final ChargeAdapter adapter;
    final TextView view;

    ChargeTextWatcher(ChargeAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Copied to a String because the CharSequence a TextWatcher receives can be the live,
        // still-changing editable buffer.
        adapter.selectedValue = sequence.toString();
        view.setText("￥ " + sequence);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
