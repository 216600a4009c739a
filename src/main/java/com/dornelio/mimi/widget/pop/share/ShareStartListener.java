/*
 * Share callback for ordinary shares to SHARE_MEDIA.WEIXIN or QQ. It reports a letter share as
 * soon as the share starts, not when a result arrives. Result, error and cancel are ignored.
 */
package com.dornelio.mimi.widget.pop.share;

import com.alibaba.android.arouter.utils.TextUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class ShareStartListener implements UMShareListener {
    final SharePop pop;

    ShareStartListener(SharePop pop) {
        this.pop = pop;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (!TextUtils.isEmpty(pop.letterId)) {
            Map<String, String> params = new HashMap<>();
            // The type is fixed to shareLetterFriend, the value onClick assigns on friend targets.
            // No report is sent without a letter id.
            params.put("shareId", "shareLetterFriend");
            params.put("sourceId", pop.letterId);
            pop.presenter.submitShareLetter(params);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
