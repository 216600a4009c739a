/*
 * Listens to a share started from SharePop and, when the share reports a result, asks the pop's
 * presenter to record it under the shareId "inviteFriend"; start, error and cancel events do
 * nothing.
 */
package com.dornelio.mimi.widget.pop.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class InviteFriendShareListener implements UMShareListener {
    final SharePop pop;

    InviteFriendShareListener(SharePop pop) {
        this.pop = pop;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The record holds only the fixed shareId key and does not say which platform was used.
        Map<String, String> map = new HashMap<>();
        map.put("shareId", "inviteFriend");
        pop.presenter.submitShareRecord(map);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
