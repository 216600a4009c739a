/*
 * Keeps BindThridAccount.account equal to the EditText content; the commit listener checks it and
 * submitAccount sends it.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import android.text.Editable;
import android.text.TextWatcher;

class BindThridAccountTextWatcher implements TextWatcher {
    final BindThridAccount bindThridAccount;

    BindThridAccountTextWatcher(BindThridAccount bindThridAccount) {
        this.bindThridAccount = bindThridAccount;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, including setText from the clear listener.
        bindThridAccount.account = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
