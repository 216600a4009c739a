/*
 * Positive-button handler for the permission settings dialog: it closes the helper's dialog, opens
 * the system app-details settings screen for the given package, then finishes the activity.
 */
package com.dornelio.mimi.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GoToSettingsListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;
    final String packageName;
    final Activity activity;

    GoToSettingsListener(PermissionHelper helper, String packageName, Activity activity) {
        this.helper = helper;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.helper.dismissDialog();
        // The package: scheme URI selects this app's own details page.
        Uri uri = Uri.parse("package:" + this.packageName);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
