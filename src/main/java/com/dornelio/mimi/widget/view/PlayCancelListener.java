/*
 * Cancel handler for the no-Wi-Fi dialog of VideoAutoPlayController. It only dismisses the dialog,
 * so the video is not started.
 */
package com.dornelio.mimi.widget.view;

import android.content.DialogInterface;

class PlayCancelListener implements DialogInterface.OnClickListener {
    final VideoAutoPlayController owner;

    PlayCancelListener(VideoAutoPlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
