/*
 * Handles the comment popup's finish button by dismissing the popup and then calling its
 * SendMessageListener, which must have been set beforehand.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;

class CommentFinishListener implements View.OnClickListener {
    final CustomEditTextBottomPopup pop;

    CommentFinishListener(CustomEditTextBottomPopup pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        pop.sendMessageListener.onSend();
    }
}
