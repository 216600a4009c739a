/*
 * Negative-button handler for the non-Wi-Fi playback dialog; it only dismisses the dialog, so the
 * video stays unstarted.
 */
package com.dornelio.mimi.util;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final VideoScrollHelper owner;

    CancelDialogListener(VideoScrollHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
