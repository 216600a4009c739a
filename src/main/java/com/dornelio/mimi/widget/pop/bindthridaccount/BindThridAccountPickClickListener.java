/*
 * Starts a PictureSelector request from the dialog's context, passing the dialog's pictureStyle
 * and its current selectedMedia into the builder chain. The context must be an Activity, or the
 * cast throws ClassCastException.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.PictureSelector;

class BindThridAccountPickClickListener implements View.OnClickListener {
    final BindThridAccount bindThridAccount;

    BindThridAccountPickClickListener(BindThridAccount bindThridAccount) {
        this.bindThridAccount = bindThridAccount;
    }

    @Override
    public void onClick(View v) {
        PictureSelector.create((Activity) bindThridAccount.context)
                .b(0)
                .i(bindThridAccount.pictureStyle)
                .d(1)
                .e(1)
                .c(3)
                .h(2)
                .m(true)
                .g(true)
                .j(true)
                .b(true)
                .b(160, 160)
                .a(bindThridAccount.selectedMedia)
                .f(100)
                .b(188);
    }
}
