package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The comments (item_comment_iv). Sends the bind-time row position to the comment handler of the
 * receive listener.
 */
class ReceiveGroupClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ReceiveGroupClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onCommentClick(position);
    }
}
