/*
 * Copies the input field into the pop's inputText on each change, trimmed, so a whitespace-only
 * entry counts as empty when committing; the other two callbacks do nothing.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final ExtractInputPop pop;

    InputTextWatcher(ExtractInputPop extractInputPop) {
        this.pop = extractInputPop;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        pop.inputText = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
