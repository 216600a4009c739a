/*
 * Checks the form before the upload starts: an empty or null account, or a null media list, shows
 * a toast and stops. Otherwise the dialog is dismissed and the media go to onMediaSelected; an
 * empty but non-null list passes here and is rejected there.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.ToastUtils;

class BindThridAccountCommitListener implements View.OnClickListener {
    final BindThridAccount bindThridAccount;

    BindThridAccountCommitListener(BindThridAccount bindThridAccount) {
        this.bindThridAccount = bindThridAccount;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(bindThridAccount.account)) {
            ToastUtils.showShort("请填写您的账号");
            return;
        }

        if (bindThridAccount.selectedMedia == null) {
            if (bindThridAccount.accountType == 1) {
                ToastUtils.showShort("请上传您微信二维码");
            } else if (bindThridAccount.accountType == 2) {
                ToastUtils.showShort("请上传您QQ二维码");
            }
            return;
        }

        bindThridAccount.dismiss();

        bindThridAccount.onMediaSelected(bindThridAccount.selectedMedia);
    }
}
