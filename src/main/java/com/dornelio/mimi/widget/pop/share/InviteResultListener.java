/*
 * Share callback for invite shares to the broadcast targets, SHARE_MEDIA.WEIXIN_CIRCLE and QZONE.
 * When the platform reports a result, it records the share through the pop's presenter. Start,
 * error and cancel only log or do nothing.
 */
package com.dornelio.mimi.widget.pop.share;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class InviteResultListener implements UMShareListener {
    final SharePop pop;

    InviteResultListener(SharePop pop) {
        this.pop = pop;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.d("onResult");

        // The shareId is fixed rather than read from the pop, matching the inviteAll type
        // requested in onClick.
        Map<String, String> params = new HashMap<>();
        params.put("shareId", "inviteAll");
        pop.presenter.submitShareRecord(params);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.d("onError");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.d("onCancel");
    }
}
