package com.dornelio.mimi.util;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final com.dornelio.mimi.util.PermissionHelper permissionHelper;

    DialogClickListener(com.dornelio.mimi.util.PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed before the callback runs. Which button was pressed (which) is
        // ignored.
        permissionHelper.dismissDialog();
        permissionHelper.callback.onDenied();
    }
}
