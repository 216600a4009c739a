package com.dornelio.mimi.ui.fragment.anonymous;

import android.text.Editable;
import android.text.TextWatcher;

class ReceiverTextWatcher implements TextWatcher {
    final AnonymousFragment fragment;

    ReceiverTextWatcher(AnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // On every edit, fragment.qq is set to the trimmed text, so it matches the latest
        // input without surrounding whitespace.
        fragment.qq = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
