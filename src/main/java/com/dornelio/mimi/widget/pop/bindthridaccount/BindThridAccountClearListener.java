/*
 * Clears the typed account: the field is emptied first, then the EditText, and the text watcher
 * writes the same empty string back.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import android.view.View;

class BindThridAccountClearListener implements View.OnClickListener {
    final BindThridAccount bindThridAccount;

    BindThridAccountClearListener(BindThridAccount bindThridAccount) {
        this.bindThridAccount = bindThridAccount;
    }

    @Override
    public void onClick(View v) {
        bindThridAccount.account = "";
        bindThridAccount.accountEdit.setText(bindThridAccount.account);
    }
}
