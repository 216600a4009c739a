/*
 * Share callback for ordinary shares to SHARE_MEDIA.WEIXIN_CIRCLE or QZONE. When a result arrives,
 * it reads the pop's current shareId and letterId and reports the share through the pop's
 * presenter. Start, error and cancel only log or do nothing.
 */
package com.dornelio.mimi.widget.pop.share;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class ShareResultListener implements UMShareListener {
    final SharePop pop;

    ShareResultListener(SharePop pop) {
        this.pop = pop;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.d("onResult");

        // Only the shareMoments type is recorded as a general share, so other ordinary types skip
        // this call.
        if ("shareMoments".equals(pop.shareId) && !TextUtils.isEmpty(pop.shareId)) {
            Map<String, String> params = new HashMap<>();
            params.put("shareId", pop.shareId);
            pop.presenter.submitShareRecord(params);
        }

        // When onClick saw a letter id on a broadcast target, it set shareId to shareLetterAll.
        // That value is sent here with the letter id as sourceId.
        if (!TextUtils.isEmpty(pop.letterId)) {
            Map<String, String> params = new HashMap<>();
            params.put("shareId", pop.shareId);
            params.put("sourceId", pop.letterId);
            pop.presenter.submitShareLetter(params);
        }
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
